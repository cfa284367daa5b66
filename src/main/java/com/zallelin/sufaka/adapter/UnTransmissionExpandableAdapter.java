/*
 * Shows one group row per Expandmember.results entry with its activity name, start ~ end time,
 * creation time and a thumbnail, and gives every group exactly one child row. The child row shows
 * how many entries the group's getCouponsBk and getCouponsHysc lists hold. When a list is
 * non-empty, its area opens a separate activity and passes that list under the extra key
 * "list_type". All rows read straight from the list handed to the constructor, which is kept by
 * reference, so changes to that list show up on the next redraw.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.Transmission_UnBKActivity;
import com.zallelin.sufaka.activity.Transmission_UnHYActivity;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.utils.ImageUtil;

import java.util.ArrayList;

public class UnTransmissionExpandableAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * getGroupCount treats a null list as zero groups, so the view methods are only reached when
     * it holds entries.
     */
    private ArrayList<Expandmember.results> mList;   //外部传入数据
    private MissionEnableExpandableAdapter mAdapter;//子项适配器

    //构造器,将上下文和上下文数据传入
    public UnTransmissionExpandableAdapter(Activity activity, ArrayList<Expandmember.results> list) {
        this.activity = activity;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        /*
         * 这里返回需要展示的组数目,也就是一级菜单的数目,对应ExpandableListView的groupView
         */
        return mList == null ? 0 : mList.size();

    }

    /**
     * The single child row sums up both coupon lists of the group instead of listing each coupon.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        /*
         * 这里返回需要展示的组对应的对应的组成员数目,对应ExpandableListView的childView
         */
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is always 0 here, because each group has one child, so this yields the
        // first entry of the group's getCouponsBk list.
        return mList.get(groupPosition).getCouponsBk().get(childPosition);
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
        return false;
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
        // Group views are recycled: a layout is inflated only when no convertView is supplied, and
        // the text fields below are written again on every call.
        if (convertView == null) {
            //加载父项布局
            convertView = LayoutInflater.from(activity).inflate(R.layout.limit_unenable_group_item, null);
        }
        TextView dayStr = convertView.findViewById(R.id.dayStr);
        TextView view = convertView.findViewById(R.id.tag_tv);
        ImageView icon = convertView.findViewById(R.id.icon);
        TextView tv1 = convertView.findViewById(R.id.tv1);
        TextView tv2 = convertView.findViewById(R.id.tv2);
        TextView view1 = convertView.findViewById(R.id.tv3);
        tv1.setText(mList.get(groupPosition).getActivityName());
        tv2.setText(mList.get(groupPosition).getStartTime() + " ~ " + mList.get(groupPosition).getEndTime());
        dayStr.setText(mList.get(groupPosition).getCreateTime());
        // Glide is asked to load the thumbnail only for a non-null, non-empty URL; otherwise the
        // ImageView shows the empty banner again.
        String WxaQrcode = mList.get(groupPosition).getThumbUrl();
        if (WxaQrcode != null && !"".equals(WxaQrcode)) {
            ImageUtil.displayWithGlide(activity, icon, WxaQrcode);
        } else {
            icon.setImageResource(R.drawable.iv_banner_empty);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a new child layout is inflated on every call, so every
        // listener below is attached to a brand-new view.
        View view = LayoutInflater.from(activity).inflate(R.layout.mission_enable_child_item,null);
        ChildViewHolder holder =new ChildViewHolder();
        mAdapter = new MissionEnableExpandableAdapter(activity,mList);
        /**
         * mission_enable_child_item
         * R.id. bk_click
         * R.id. hy_click
         * R.id. bk_tv
         * R.id. hy_tv
         */
        holder.hy_tv = view.findViewById(R.id.hy_tv);
        holder.bk_tv = view.findViewById(R.id.bk_tv);
        holder.bk_click = view.findViewById(R.id.bk_click);
        holder.hy_click = view.findViewById(R.id.hy_click);
        // Adding "" turns the count into a String, so the CharSequence overload of setText is used
        // instead of setText(int), which would read the number as a resource id.
        holder.bk_tv.setText(mList.get(groupPosition).getCouponsBk().size()+"");
        holder.hy_tv.setText(mList.get(groupPosition).getCouponsHysc().size()+"");
        int CouponsBkCount = mList.get(groupPosition).getCouponsBk().size();
        int CouponsHysc = mList.get(groupPosition).getCouponsHysc().size();
        //点击补卡
        if (CouponsBkCount>0){
            // The group's 补卡 coupon list goes into the Intent for Transmission_UnBKActivity.
            // groupPosition is final so the listener can capture it.
            holder.bk_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 点击补卡，优惠券列表转移
                     */
                    activity.startActivity(new Intent(activity, Transmission_UnBKActivity.class).putExtra("list_type",mList.get(groupPosition).getCouponsBk()));
                }
            });
        }

        //点击会员商城
        if (CouponsHysc>0){
            // Mirrors the 补卡 branch: the group's getCouponsHysc list is passed under the same
            // "list_type" key, but to Transmission_UnHYActivity.
            holder.hy_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 点击会员，优惠券列表转移
                     */
                    activity.startActivity(new Intent(activity, Transmission_UnHYActivity.class).putExtra("list_type",mList.get(groupPosition).getCouponsHysc()));
                }
            });
        }
        return view;
    }

    /**
     * The holder only bundles the views looked up in one getChildView call; it is never stored
     * with setTag, so nothing is reused through it.
     */
    class ChildViewHolder{
        private TextView bk_tv;
        private TextView hy_tv;
        private RelativeLayout bk_click;
        private RelativeLayout hy_click;
    }
}
