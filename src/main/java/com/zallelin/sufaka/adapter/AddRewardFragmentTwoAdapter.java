/*
 * Shows coupon rows as read-only entries with two amounts, the validity period and the take limit,
 * plus a delete icon. getView reuses recycled row views through a ViewHolder kept in each view's
 * tag. A delete click updates two static lists, the one in RewardFragmentActivity and the one in
 * AddRewardFragment_two, before the adapter redraws.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.AddRewardFragment_two;
import com.zallelin.sufaka.activity.RewardFragmentActivity;
import com.zallelin.sufaka.model.couponss;

import java.util.ArrayList;

/**
 * 悬赏返佣卡发 整卡返佣适配器
 */

public class AddRewardFragmentTwoAdapter extends android.widget.BaseAdapter {

    private ArrayList<couponss> mList;
    private Activity activity;

    /**
     * mList must be non-null, since the constructor logs its size.
     */
    public AddRewardFragmentTwoAdapter(Activity activity, ArrayList<couponss> mList) {
        Log.i("Adapter == ", "Adapter");
        Log.i("mList == ", "" + mList.size());
        this.activity = activity;
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCount() != 0 ? mList.get(position) : null;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(activity, R.layout.add_reward_two_item_left, null);
            new ViewHolder(convertView);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();

        holder.edtext2.setText(mList.get(position).getLeastAmt());
        holder.edtext3.setText(mList.get(position).getReduceAmt());

        // Both amount fields lose focus ability so they act only as displays.
        holder.edtext2.setFocusable(false);
        holder.edtext2.setFocusableInTouchMode(false);
        holder.edtext3.setFocusable(false);
        holder.edtext3.setFocusableInTouchMode(false);


        // With 30 effective days the row reads 领券后30日内.
        holder.time.setText("领券后" + mList.get(position).getEffectiveDays() + "日内");
        // The take limit is compared with the text 不限 itself, and any other value is shown
        // unchanged.
        if ("不限".equals(mList.get(position).getTakeLimit())) {
            holder.count.setText("不限");
        } else {
            holder.count.setText(mList.get(position).getTakeLimit());
        }


        holder.add_yhq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entry is removed from GsonList by equality first, while
                // AddRewardFragment_two.mList.get(position) still returns it. Removing by index
                // first would shift the list and drop a different entry from GsonList.
                RewardFragmentActivity.GsonList.remove(AddRewardFragment_two.mList.get(position));
                AddRewardFragment_two.mList.remove(position);
                // Asks the list view to call getCount and getView again after both removals.
                AddRewardFragmentTwoAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {

        private EditText edtext2;
        private EditText edtext3;
        private TextView time;
        private TextView count;
        private ImageView add_yhq;

        public ViewHolder(View view) {

            edtext2 = (EditText) view.findViewById(R.id.edtext2);
            edtext3 = (EditText) view.findViewById(R.id.edtext3);
            time = (TextView) view.findViewById(R.id.time);
            count = (TextView) view.findViewById(R.id.count);
            add_yhq = (ImageView) view.findViewById(R.id.add_yhq);
            view.setTag(this);
        }
    }
}
