/*
 * Lists account flow entries grouped by day: each LiuShui.ResultsBean is a group headed by its
 * getDay text, and the entries of its getData list are its children. Child rows are recycled
 * through a ViewHolder kept in the view's tag, and the holder fills time, mobile number, amount,
 * gift text and a type icon from one DataBean. An optional listener, set through
 * setOnRecyclerViewItemClickListener, receives the trade id of a clicked row. The constructor also
 * logs the whole incoming list as JSON through Gson.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.LiuShui;
import com.google.gson.Gson;

import java.util.List;

/**
 * 用户资产
 */

public class UserBalanceAdapter extends BaseExpandableListAdapter {

    private Context mActivity;
    private List<LiuShui.ResultsBean> mList;
    /**
     * Null until set; getChildView attaches row clicks only when it is non-null, so it has to be
     * set before rows are bound, or the list refreshed afterwards.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public UserBalanceAdapter(Context activity, List<LiuShui.ResultsBean> list) {
        mActivity = activity;
        mList = list;
        Gson s = new Gson();
        Log.i("数据 ===  ", "" + s.toJson(list).toString());

    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The child count is the size of that day's getData list, so a day with 4 trades shows 4 rows
     * under its header.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList == null ? 0 : mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_liushui_list_parent2, null);
        }
        TextView tag_tv = convertView.findViewById(R.id.tag_tv);
        // Adding "" makes the argument a String whatever type getDay returns, so the CharSequence
        // overload of setText is used.
        tag_tv.setText(mList.get(groupPosition).getDay() + "");
        return convertView;
    }

    /**
     * section is the group index and position the child index; the same lookup is used for binding
     * and again at click time.
     */
    public LiuShui.ResultsBean.DataBean getItem(int section, int position) {
        return mList.get(section).getData().get(position);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout view;
        ViewHolder viewHolder;
        // On first use the row is inflated and a new ViewHolder is stored as its tag; recycled
        // rows get their holder back from that tag. The casts require the layout root to be a
        // LinearLayout.
        if (convertView == null) {
            view = (LinearLayout) ((LayoutInflater)
                    parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_kaihu_list_parent2, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = (LinearLayout) convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.updataView(getItem(groupPosition, childPosition));
        // A new listener is set on each bind and replaces the one from the row's previous data. It
        // captures the final positions and looks up the trade id only when the row is clicked.
        if (onRecyclerViewItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, getItem(groupPosition, childPosition).getTradeId());
                }
            });
        }
        return view;
    }


    public OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener() {
        return onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Static so it holds no reference to the adapter; it caches the child row's views after a
     * single findViewById pass.
     */
    static class ViewHolder {
        private TextView tvTime;
        private TextView tvPhone;
        private TextView tvZS;
        private TextView tvMoney;
        private ImageView ivType;
        private LinearLayout layout_click;

        public ViewHolder(View view) {
            tvTime = view.findViewById(R.id.tv_time);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvMoney = view.findViewById(R.id.tv_money);
            tvZS = view.findViewById(R.id.tv_zs);
            ivType = view.findViewById(R.id.iv_type);
            layout_click = view.findViewById(R.id.layout_click);
        }

        /**
         * Styles the row by the string value of getTradeType; the branches compare whole strings
         * with equals.
         */
        public void updataView(LiuShui.ResultsBean.DataBean item) {
            tvTime.setText(item.getTradeTime());
            tvPhone.setText(item.getCustUserMobile());

            // "03" shows the amount in red with the type-1 icon and hides the gift line.
            if (item.getTradeType().equals("03")) {
                ivType.setImageResource(R.drawable.iv_liushui_item_type_1);
                tvMoney.setTextColor(Color.RED);
                tvZS.setVisibility(View.GONE);
            } else if (item.getTradeType().equals("01")) {
                tvZS.setText("赠送￥"+item.getDiscountAmount());
                // The gift line is hidden only for the exact strings "0.00", "0.0" or "0": a
                // discount of "5.00" shows "赠送￥5.00", while "0" hides it. The comparison is on
                // text, not on numeric value.
                if(item.getDiscountAmount().equals("0.00")||item.getDiscountAmount().equals("0.0")||item.getDiscountAmount().equals("0")){
                    tvZS.setVisibility(View.GONE);
                }else {
                    tvZS.setVisibility(View.VISIBLE);
                }
                tvMoney.setTextColor(Color.GRAY);
                ivType.setImageResource(R.drawable.iv_liushui_item_type_2);
            } else if (item.getTradeType().equals("02")) {
                // "02" shows a gray amount and the type-3 icon, with no gift line.
                tvMoney.setTextColor(Color.GRAY);
                tvZS.setVisibility(View.GONE);
                ivType.setImageResource(R.drawable.iv_liushui_item_type_3);

            }


            // The amount gets the ￥ prefix whatever the trade type.
            tvMoney.setText("￥" + item.getTradeAmount());


        }


    }
}
