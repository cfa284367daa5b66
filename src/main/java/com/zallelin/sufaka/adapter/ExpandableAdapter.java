/*
 * Feeds an ExpandableListView from the first StatisticsCardBean in the list. Each entry of its
 * getDatas() list becomes a group row showing getDayStr(). Each entry of that group's
 * getParticulars() becomes a child row showing the apply time and the customer mobile. Every
 * count, lookup and view reads through mList.get(0), so the list must hold at least one element or
 * each call throws IndexOutOfBoundsException, and later elements are never read.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.StatisticsCardBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference with no copy, so later changes the caller makes to the same list show up
     * once the list view refreshes.
     */
    private ArrayList<StatisticsCardBean> mList;
    private Activity activity;
    private Gson gson = new Gson();

    public ExpandableAdapter(Activity activity, ArrayList<StatisticsCardBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        // A null datas list counts as zero groups, so the list view then asks for no group or
        // child views.
        return mList.get(0).getDatas()==null?0:mList.get(0).getDatas().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes the group's particulars list is non-null; a null list here throws
        // NullPointerException.
        return mList.get(0).getDatas().get(groupPosition).getParticulars().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // When datas is null this returns the boxed Integer 0 rather than a group object.
        return mList.get(0).getDatas()==null?0:mList.get(0).getDatas().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Serialises the child to JSON with Gson and logs it at info level on every lookup, then
        // returns the same object.
        Log.i(" == > ", "" + gson.toJson(mList.get(0).getDatas().get(groupPosition).getParticulars().get(childPosition)).toString());
        return mList.get(0).getDatas().get(groupPosition).getParticulars().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only their child positions, so they are unique within one group, not
        // across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 设置选项中的布局
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The group layout is inflated only when no recycled view is passed in; a reused view
            // just gets its day text replaced.
            convertView = LayoutInflater.from(activity).inflate(R.layout.bk_group_item, null);
        }
        TextView dayStr = (TextView) convertView.findViewById(R.id.dayStr);
        dayStr.setText(mList.get(0).getDatas().get(groupPosition).getDayStr());
        return convertView;
    }

    /**
     * 设置子元素布局
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unlike getGroupView, this ignores convertView and inflates a fresh child row on every
        // call; the ChildViewHolder is only a local bundle of the two TextViews and is never
        // attached to the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.ba_child_item, null);
        ChildViewHolder holder = new ChildViewHolder();
        holder.applyTime = (TextView) view.findViewById(R.id.applyTime);
        holder.custUserMobile = (TextView) view.findViewById(R.id.custUserMobile);
        holder.applyTime.setText(mList.get(0).getDatas().get(groupPosition).getParticulars().get(childPosition).getApplyTime());
        holder.custUserMobile.setText(mList.get(0).getDatas().get(groupPosition).getParticulars().get(childPosition).getCustUserMobile());
        return view;
    }

    class ChildViewHolder{
        private TextView applyTime;
        private TextView custUserMobile;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }
}
