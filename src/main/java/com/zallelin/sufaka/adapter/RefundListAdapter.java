/*
 * Feeds a sectioned list of refund records in which each element of the supplied list is one
 * section: its day string becomes the header and its data entries become the rows. Rows and
 * headers reuse convert views, with a ViewHolder kept in the row's tag, and every row is drawn in
 * the same refund style. When a listener is set, tapping a row passes that row's trade id to it.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.RefundList;
import com.zallelin.sufaka.view.SectionedBaseAdapter;

import java.util.List;

public class RefundListAdapter extends SectionedBaseAdapter {


    private List<RefundList.RecordsBean> mList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RefundListAdapter(List<RefundList.RecordsBean> list) {
        this.mList = list;
    }



    @Override
    public RefundList.RecordsBean.DataBean getItem(int section, int position) {
        return mList.get(section).getData().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Item ids are not used; every row reports 0.
        return 0;
    }

    @Override
    public int getSectionCount() {
        // A null list counts as having no sections.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        // Returns 0 when there are no sections; otherwise section must be a valid index into the
        // list.
        return getSectionCount() != 0 ? mList.get(section).getData().size() : 0;
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {

        LinearLayout ll_items;
        ViewHolder viewHolder;

        // A fresh row is inflated without a parent and its holder stored in the tag, so a recycled
        // convert view hands the holder back without new lookups.
        if (convertView == null) {
            ll_items = (LinearLayout) ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_kehu_list_child, null);
            viewHolder = new ViewHolder(ll_items);
            ll_items.setTag(viewHolder);
        } else {
            ll_items = (LinearLayout) convertView;
            viewHolder = (ViewHolder) ll_items.getTag();
        }
        // The click looks the item up again by the section and position captured here and passes
        // its trade id.
        if (onRecyclerViewItemClickListener != null) {
            ll_items.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRecyclerViewItemClickListener.onItemClick(v, getItem(section, position).getTradeId());
                        }
                    }
            );
        }

        viewHolder.updataView(getItem(section, position));
        return ll_items;
    }

    public OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener() {
        return onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout ll_items;
        // Header rows are inflated once and reused; only the date text changes per section.
        if (convertView == null) {

            ll_items = (LinearLayout) ((LayoutInflater) parent
                    .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_kaihu_list_parent, null);
        } else {

            ll_items = (LinearLayout) convertView;
        }
        TextView dateTv = (TextView) ll_items.findViewById(R.id.date);
        dateTv.setText(mList.get(section).getDay());
        return ll_items;
    }

    static class ViewHolder {
        private TextView tvTime, tvPhone, tvMoney, tvZS;
        private ImageView ivType;

        public ViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvZS = (TextView) view.findViewById(R.id.tv_zs);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
        }

        /**
         * Styling is the same for every row: type-1 icon, red amount and gift line hidden, with
         * the amount prefixed by the yuan sign.
         */
        public void updataView(RefundList.RecordsBean.DataBean recordsBean) {
            tvTime.setText(recordsBean.getTradeTime());
            tvPhone.setText(recordsBean.getCustUserMobile());
            ivType.setImageResource(R.drawable.iv_liushui_item_type_1);
            tvMoney.setTextColor(Color.RED);
            tvZS.setVisibility(View.GONE);
            tvMoney.setText("￥" + recordsBean.getTradeAmount());
        }
    }

}
