/*
 * Lists coupons in a plain BaseAdapter using the limit_unenable_item layout. Each row shows the
 * amount, the merchant, a claim-rule sentence, claimed and used counts, and a minimum spend. Rows
 * reuse a ViewHolder that stores itself in the view's tag.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ConsumeCoupon.results;

import java.util.ArrayList;

public class LimitUnChildItemAdapter extends android.widget.BaseAdapter {

    private Activity activity;
    private ArrayList<results.coupons> mList;
    /**
     * Scratch text for the current row's claim limit, overwritten on each bind.
     */
    private String TakeLimit;

    public LimitUnChildItemAdapter(Activity activity,ArrayList<results.coupons> data){
        this.activity = activity;
        this.mList = data;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.limit_unenable_item, null);
            // the ViewHolder registers itself as the view's tag
            new ViewHolder(convertView);
        }
        // The holder was attached to the tag by its constructor when the view was first inflated.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.jin_e.setText(mList.get(position).getReduceAmt());
        holder.title1.setText(mList.get(position).getEnterpriseName()+"商户优惠券");
        // A takeLimit of 0 becomes "不限次数"; any other value, e.g. 5, is shown as "5".
        if (mList.get(position).getTakeLimit() == 0){
            TakeLimit = "不限次数";
        }else {
            TakeLimit = mList.get(position).getTakeLimit() + "";
        }
        // The claim threshold comes from getTakeCouponLeastAmt, while text6 below uses getLeastAmt
        // as the spend needed to use the coupon.
        holder.title2.setText("自领券后的"+ mList.get(position).getEffectiveDays()+"天内生效,每人限领"+TakeLimit+"次,消费满"+mList.get(position).getTakeCouponLeastAmt()+"获");
        holder.title4.setText("已领"+mList.get(position).getTakedNum()+"   已用"+mList.get(position).getUsedNum());
        holder.text6.setText("满"+mList.get(position).getLeastAmt()+"可用");
        return convertView;

    }

    /**
     * Its constructor tags the view with itself, which is what the cast in getView relies on.
     */
    class ViewHolder{

        private TextView jin_e;//金额
        private TextView title1;//商户优惠券
        private TextView title2;//内容
        private TextView title3;//时间
        private TextView title4;//已领已用
        private TextView text6;//最少金额

        public ViewHolder(View view){
            jin_e = (TextView) view.findViewById(R.id.jin_e);
            title1 = (TextView) view.findViewById(R.id.title1);
            title2 = (TextView) view.findViewById(R.id.title2);
            title3 = (TextView) view.findViewById(R.id.title3);
            title4 = (TextView) view.findViewById(R.id.title4);
            text6 = (TextView) view.findViewById(R.id.text6);
            view.setTag(this);
        }
    }

}
