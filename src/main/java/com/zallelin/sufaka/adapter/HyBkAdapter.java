/*
 * Fills a ListView of coupon cards from a list of Expandmember.results.couponsHysc entries, one
 * row per entry. getView reuses recycled rows through a ViewHolder that attaches itself as the
 * view's tag. It then writes into the row the amount, the enterprise title, a validity and
 * take-limit sentence, the taken and used counts, and the minimum spend.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.Expandmember;

import java.util.ArrayList;

public class HyBkAdapter extends android.widget.BaseAdapter {

    private Activity mActivity;
    /**
     * Kept by reference, so getCount and getView reflect the caller's current list contents.
     */
    private ArrayList<Expandmember.results.couponsHysc> mList;

    public HyBkAdapter(Activity mActivity, ArrayList<Expandmember.results.couponsHysc> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the plain positions.
        return position;
    }


    /**
     * Holds the limit text for the row being built; every getView call overwrites it, so it has
     * meaning only within one call.
     */
    private String TakeLimit;

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {// convertView为空时加载xml视图，ViewHolder会通过setTag挂到视图上
            convertView = View.inflate(mActivity, R.layout.limit_unenable_child_item_item, null);
            // The instance is not stored here, because its constructor saves itself with setTag
            // and the next line reads it back.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.jin_e.setText(mList.get(position).getReduceAmt());
        holder.title1.setText(mList.get(position).getEnterpriseName() + "商户优惠券");
        // A take limit of 0 means unlimited and shows the no-limit text; any other number, for
        // example 2, is shown as its digits inside the sentence.
        if (mList.get(position).getTakeLimit() == 0) {
            TakeLimit = "不限次数";
        } else {
            TakeLimit = mList.get(position).getTakeLimit() + "";
        }
        holder.title2.setText("自领券后的" + mList.get(position).getEffectiveDays() + "天内生效,每人限领" + TakeLimit + "次");
        holder.title4.setText("已领"+mList.get(position).getTakedNum()+"   已用"+mList.get(position).getUsedNum());
        // Builds the minimum-spend line from getLeastAmt(), which is wrapped in the surrounding
        // text.
        holder.text6.setText("满"+mList.get(position).getLeastAmt()+"可用");

        return convertView;
    }

    class ViewHolder {
        /**
         * Looked up once per inflated row and reused on every later bind of that row, which avoids
         * repeated findViewById calls.
         */
        private TextView jin_e, title1, title2, title3, title4, title5,text6;

        public ViewHolder(View view) {
            this.jin_e = (TextView) view.findViewById(R.id.jin_e);
            this.title1 = (TextView) view.findViewById(R.id.title1);
            this.title2 = (TextView) view.findViewById(R.id.title2);
            this.title3 = (TextView) view.findViewById(R.id.title3);
            this.title4 = (TextView) view.findViewById(R.id.title4);
            this.title5 = (TextView) view.findViewById(R.id.title5);
            this.text6 = (TextView) view.findViewById(R.id.text6);
            view.setTag(this);
        }
    }
}
