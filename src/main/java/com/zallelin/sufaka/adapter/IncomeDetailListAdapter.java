/*
 * Feeds a sectioned list of income records grouped by day. Each ResultsBean is one section: its
 * header shows the day and that day's total, and each of its DataBean entries becomes a child row.
 * The caller supplies data through setResults. The SectionedBaseAdapter base first sizes the list
 * with getSectionCount and getCountForSection, then builds rows with getSectionHeaderView and
 * getItemView. Both views reuse recycled rows through a holder kept in the view's tag. Until
 * results is set there are zero sections.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EnterpriseIncomeDetail.ResultsBean;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.SectionedBaseAdapter;

import java.util.List;

public class IncomeDetailListAdapter extends SectionedBaseAdapter {

    /**
     * Day groups in display order. This is null until setResults runs, which stores the caller's
     * list by reference rather than a copy.
     */
    private List<ResultsBean> results;

    @Override
    public ResultsBean.DataBean getItem(int section, int position) {
        // Indexes straight into the section's data list, so an out-of-range section or position
        // throws from List.get.
        return results.get(section).getData().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        // The guard only checks that some section exists; it still relies on the given section
        // index being valid and on its data list being non-null.
        return getSectionCount() != 0 ? results.get(section).getData().size() : 0;
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Inflates and looks up the child views once per new row, then caches the holder in the
        // tag; recycled rows skip findViewById entirely.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_income_detail_list_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The last row of a section hides its bottom divider: with 3 rows, position 2 hides it and
        // positions 0 and 1 show it. Both branches set visibility because a recycled row keeps
        // whatever it had before.
        if(position == getCountForSection(section) - 1){
            childViewHolder.dividerLine.setVisibility(View.GONE);
        }else {
            childViewHolder.dividerLine.setVisibility(View.VISIBLE);
        }

        // The section's day is passed down so the row can prefix it to the record's time.
        childViewHolder.refreshView(results.get(section).getDay(),getItem(section,position));

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        ViewHolder parentHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_income_detail_list_parent, null);
            parentHolder = new ViewHolder(convertView);
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (ViewHolder) convertView.getTag();
        }

        // Header rows use their own holder type and layout, so a header view is never bound with a
        // child holder.
        parentHolder.refreshView(results.get(section));

        return convertView;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Caches the child row's views; refreshView fills the date-time, amount and income type.
     */
    static class ChildViewHolder{

        private TextView dateTimeTv;//日期和时间
        private TextView incomeTypeTv;//收入类型
        private ImageView incomeTypeIcon;//收入类型的图标
        private TextView moneyTv;//金额
        private TextView dividerLine;//底部分割线

        public ChildViewHolder(View itemView) {
            this.dateTimeTv = (TextView)itemView.findViewById(R.id.dateTimeTv);
            this.incomeTypeTv = (TextView)itemView.findViewById(R.id.incomeTypeTv);
            this.incomeTypeIcon = (ImageView)itemView.findViewById(R.id.incomeTypeIcon);
            this.moneyTv = (TextView)itemView.findViewById(R.id.moneyTv);
            this.dividerLine = (TextView)itemView.findViewById(R.id.dividerLine);
        }

        public void refreshView(String currentDay,ResultsBean.DataBean dataBean){
            // A null record writes nothing, so the row keeps the text it last showed.
            if(dataBean != null){
                // Day and time are joined with a space, e.g. day "D" and time "T" give "D T".
                this.dateTimeTv.setText(currentDay + " " + dataBean.getTradeTime());
                this.moneyTv.setText("\u00a5" + dataBean.getTradeAmount());
                String payMode = dataBean.getPayMode();
                // Only the exact payMode "01" selects the cash label and icon. Null, empty or any
                // other code falls into the online branch.
                if(!StrHelper.isEmpty(payMode) && payMode.equals("01")) {
                    this.incomeTypeTv.setText("现金收入");
                    this.incomeTypeIcon.setImageResource(R.drawable.cash_income_icon);
                }else{
                    this.incomeTypeTv.setText("线上收入");
                    this.incomeTypeIcon.setImageResource(R.drawable.online_income_icon);
                }

            }
        }
    }

    static class ViewHolder {

        private TextView dateTv;//时间
        private TextView moneyTv;//某天的收入合总

        public ViewHolder(View headView) {
            this.dateTv = (TextView)headView.findViewById(R.id.dateTv);
            this.moneyTv = (TextView)headView.findViewById(R.id.moneyTv);
        }

        public void refreshView(ResultsBean resultsBean){
            this.dateTv.setText(resultsBean.getDay());
            // Appending "" turns the total into its string form whatever its type.
            this.moneyTv.setText(resultsBean.getTotalAmount()+"");
        }

    }
}
