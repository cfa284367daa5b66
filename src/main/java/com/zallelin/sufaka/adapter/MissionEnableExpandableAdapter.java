/*
 * Expandable list of Expandmember.results in which each group shows an activity's name, its start
 * and end times joined by " ~ ", its creation time and a thumbnail. Each group has exactly one
 * child, which shows how many replacement-card coupons and member-mall coupons it has. Both group
 * and child views reuse convertView and rewrite every shown field, so recycled rows carry nothing
 * over from another group.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 任务启用：每组是一个活动（名称、起止时间、创建时间、缩略图），组下一项显示补卡券和会员商城券的张数。
 */
public class MissionEnableExpandableAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private ArrayList<Expandmember.results> mList;

    public MissionEnableExpandableAdapter(Activity activity, ArrayList<Expandmember.results> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group; it shows counts, not one row per coupon.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the same results object as getGroup, because the child only shows counts taken
        // from that object.
        return mList.get(groupPosition);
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.mission_enable_group_item, null);
        }
        Expandmember.results item = mList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv1)).setText(item.getActivityName());
        ((TextView) convertView.findViewById(R.id.tv2)).setText(item.getStartTime() + " ~ " + item.getEndTime());
        ((TextView) convertView.findViewById(R.id.dayStr)).setText(item.getCreateTime());
        // A null or empty thumbnail URL shows the placeholder drawable; the else branch is needed
        // because a recycled view may still show another group's image.
        if (item.getThumbUrl() != null && !"".equals(item.getThumbUrl())) {
            ImageUtil.displayWithGlide(activity, (ImageView) convertView.findViewById(R.id.icon), item.getThumbUrl());
        } else {
            ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(R.drawable.iv_banner_empty);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mission_enable_child_item, null);
        }
        Expandmember.results item = mList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.bk_tv)).setText(size(item.getCouponsBk()) + "");
        ((TextView) convertView.findViewById(R.id.hy_tv)).setText(size(item.getCouponsHysc()) + "");
        return convertView;
    }

    private int size(ArrayList<?> list) {
        // Treats a missing coupon list as a count of 0.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
