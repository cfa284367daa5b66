/*
 * Expandable list of ConsumeCoupon.results in which each group shows its creation time and always
 * has exactly one child. That child is a vertical LinearLayout that holds one row per coupon, each
 * built by calling getView on the BaseAdapter returned by childAdapter. The childAdapter hook is
 * the only part LimitUnEnableExpandableAdapter replaces, so the group and child layout are shared
 * by both lists.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ConsumeCoupon;

import java.util.ArrayList;

/**
 * 提升频度方案(启用中)：每组是一个方案（显示创建时间），组下一项列出该组的全部优惠券（LimitChildItemAdapter 的行）。
 */
public class LimitEnableExpandableAdapter extends BaseExpandableListAdapter {

    protected Activity activity;
    private ArrayList<ConsumeCoupon.results> mList;

    public LimitEnableExpandableAdapter(Activity activity, ArrayList<ConsumeCoupon.results> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group whatever the number of coupons, since all coupons are stacked inside
        // it; a group with no coupons still has one, empty child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole coupon list, matching the single child that shows them all.
        return mList.get(groupPosition).getCoupons();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout params of the XML root are not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.bk_group_item, null);
        }
        TextView dayStr = (TextView) convertView.findViewById(R.id.dayStr);
        // A recycled group view is rewritten here, so it never shows the previous group's time.
        dayStr.setText(mList.get(groupPosition).getCreateTime());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 优惠券逐行排在一个竖直的 LinearLayout 里（列表套在可展开列表中，不再自己滚动）
        LinearLayout couponList = new LinearLayout(activity);
        couponList.setOrientation(LinearLayout.VERTICAL);
        ArrayList<ConsumeCoupon.results.coupons> coupons = mList.get(groupPosition).getCoupons();
        if (coupons != null) {
            // convertView is ignored and every row is inflated fresh through getView with a null
            // convertView, so each bind rebuilds all rows of the group.
            BaseAdapter childAdapter = childAdapter(coupons);
            for (int i = 0; i < childAdapter.getCount(); i++) {
                couponList.addView(childAdapter.getView(i, null, couponList));
            }
        }
        return couponList;
    }

    /** 一张优惠券一行 */
    protected BaseAdapter childAdapter(ArrayList<ConsumeCoupon.results.coupons> coupons) {
        // Hook for subclasses to supply the row adapter; it is called once each time a child view
        // is built.
        return new LimitChildItemAdapter(activity, coupons);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
