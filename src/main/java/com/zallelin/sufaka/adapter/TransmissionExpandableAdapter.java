/*
 * Binds a list of Expandmember.results to a two-level list. Each group row shows one activity's
 * name, its start and end times, its creation time and its thumbnail. Each group has exactly one
 * child row, which shows how many couponsBk and couponsHysc entries the group holds. When a count
 * is above zero, tapping that part opens Transmission_BKActivity or Transmission_HYActivity with
 * the group's list under the extra key "list_type". Both row builders index mList by the group
 * position the list passes in, so the list must not shrink while the view shows it.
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
import com.zallelin.sufaka.activity.PhotosShare;
import com.zallelin.sufaka.activity.TransmissionExpandmemberDetailActivity;
import com.zallelin.sufaka.activity.Transmission_BKActivity;
import com.zallelin.sufaka.activity.Transmission_HYActivity;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 任务启用
 */

public class TransmissionExpandableAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private MissionEnableExpandableAdapter mAdapter;
    private ArrayList<Expandmember.results> mList;

    public TransmissionExpandableAdapter(Activity activity, ArrayList<Expandmember.results> mList) {
        this.activity = activity;
        this.mList = mList;

    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the view draws nothing instead of failing in the row
        // builders.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has one child, the row with the two coupon counts, whatever the two lists
        // hold.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList == null ? 0 : mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 1;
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A group row is inflated only when no recycled row is offered; a recycled row keeps
            // its old texts and listeners until they are overwritten below.
            convertView = LayoutInflater.from(activity).inflate(R.layout.mission_enable_group_item, null);
        }

        TextView dayStr = (TextView) convertView.findViewById(R.id.dayStr);
        TextView tag_tv = (TextView) convertView.findViewById(R.id.tag_tv);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView tv1 = (TextView) convertView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) convertView.findViewById(R.id.tv2);
        TextView tv3 = (TextView) convertView.findViewById(R.id.tv3);
        tv1.setText(mList.get(groupPosition).getActivityName());

        // Joins the two times with " ~ ", so a start of "9:00" and an end of "18:00" show as "9:00
        // ~ 18:00".
        tv2.setText(mList.get(groupPosition).getStartTime() + " ~ " + mList.get(groupPosition).getEndTime());

        // The listener is replaced on every bind, so a recycled row never keeps an earlier group's
        // action; it starts PhotosShare with no extras, so that screen gets nothing about this
        // group.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activity.startActivity(new Intent(activity, PhotosShare.class));
            }
        });

        dayStr.setText(mList.get(groupPosition).getCreateTime());
        String WxaQrcode = mList.get(groupPosition).getThumbUrl();

        // A null or empty thumbnail URL shows the placeholder drawable; setting it explicitly also
        // clears the image that a recycled row showed for an earlier group.
        if (WxaQrcode != null && !"".equals(WxaQrcode)) {
            ImageUtil.displayWithGlide(activity, icon,WxaQrcode);
        } else {
            icon.setImageResource(R.drawable.iv_banner_empty);
        }

        tag_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the tv3 click, this starts the detail screen without any extras.
                activity.startActivity(new Intent(activity,TransmissionExpandmemberDetailActivity.class));

            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A fresh child row is inflated on every call and convertView is ignored, so a row never
        // carries an earlier group's listeners; this matters because the listeners below are
        // attached only when a count is above zero.
        convertView = LayoutInflater.from(activity).inflate(R.layout.mission_enable_child_item, null);
        holder = new ChildViewHolder();
        mAdapter = new MissionEnableExpandableAdapter(activity, mList);
        holder.hy_tv = (TextView) convertView.findViewById(R.id.hy_tv);
        holder.bk_tv = (TextView) convertView.findViewById(R.id.bk_tv);
        holder.bk_click = (RelativeLayout) convertView.findViewById(R.id.bk_click);
        holder.hy_click = (RelativeLayout) convertView.findViewById(R.id.hy_click);

        holder.bk_tv.setText(mList.get(groupPosition).getCouponsBk().size() + "");
        holder.hy_tv.setText(mList.get(groupPosition).getCouponsHysc().size() + "");
        // The counts are kept final so the checks below use the same sizes the two texts show.
        final int CouponsBkCount = mList.get(groupPosition).getCouponsBk().size();
        final int CouponsHysc = mList.get(groupPosition).getCouponsHysc().size();

        // With an empty couponsBk list the area gets no listener, and tapping it does nothing.
        if (CouponsBkCount > 0)
            holder.bk_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is looked up again through groupPosition when tapped, so the extra
                    // holds the group's list as it is at click time.
                    activity.startActivity(
                            new Intent(activity,
                                    Transmission_BKActivity.class).putExtra("list_type", mList.get(groupPosition).getCouponsBk()));
                }
            });
        if (CouponsHysc > 0)
            holder.hy_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(
                            new Intent(activity,
                                    Transmission_HYActivity.class).putExtra("list_type", mList.get(groupPosition).getCouponsHysc()));
                }
            });

        return convertView;
    }

    /**
     * Filled anew on each getChildView call and never stored as a view tag, so each child row
     * looks its views up again.
     */
    class ChildViewHolder {
        private TextView bk_tv;//不可用
        private TextView hy_tv;//会员
        private RelativeLayout hy_click;
        private RelativeLayout bk_click;
    }
}
