/*
 * Shows a list of couponsBk entries with one row per coupon. Each row shows the reduction amount,
 * the merchant name followed by "商户优惠券", a rule line built from effective days, per-person take
 * limit and minimum spend, the taken and used counts, and a "满…可用" minimum-spend label. Rows are
 * recycled through a ViewHolder that stores itself as its view's tag.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.Expandmember;

import java.util.ArrayList;

/**
 * 不可用Adapter
 */

public class UnBkHyAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<Expandmember.results.couponsBk> mList;
    /**
     * Scratch text for the take limit; every getView call rewrites it before using it.
     */
    private String TakeLimit;

    public UnBkHyAdapter(Activity activity, ArrayList<Expandmember.results.couponsBk> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list shows no rows.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;

        if(view==null){
             // Only a new view gets a new holder; the holder's constructor tags it onto the view.
             view=  View.inflate(mActivity,R.layout.unmission_enable_child_item_item,null);
              holder=new ViewHolder(view);
        }
        // This works for new and recycled views alike, because the tag was set when the view was
        // first inflated.
        holder= (ViewHolder) view.getTag();
        holder.jin_e.setText(mList.get(i).getReduceAmt());
        holder.title1.setText(mList.get(i).getEnterpriseName()+"商户优惠券");

        // A limit of 0 means no cap and shows "不限次数"; any other value shows as its number, so 3
        // gives "每人限领3次".
        if (mList.get(i).getTakeLimit() == 0) {
            TakeLimit = "不限次数";
        } else {
             TakeLimit= mList.get(i).getTakeLimit() + "";
        }
        // For example, 7 days, a limit of 3 and a least amount of 100 give
        // "自领券后的7天内生效,每人限领3次,消费满100获".
        holder.title2.setText("自领券后的"+(mList.get(i).getEffectiveDays())+"天内生效,每人限领"+ TakeLimit
                +"次,消费满"+mList.get(i).getLeastAmt()+"获");

        holder.title4.setText("已领"+ (mList.get(i).getTakedNum())+"   "+"已用"+ mList.get(i).getUsedNum()+"");

        holder.text6.setText("满"+mList.get(i).getLeastAmt()+"可用");
        return view;
    }


    class ViewHolder{
        private TextView jin_e;//金额
        private TextView title1;//店名称
        private TextView title2;//内容
        private TextView title3;//引用范围
        private TextView title4;//已领离/已用
        private TextView title5;//关注或下载（暂时保留）
        private TextView text6;//满xx元可用

        public ViewHolder(View view) {
            jin_e=view.findViewById(R.id.jin_e);
            title1=view.findViewById(R.id.title1);
            title2=view.findViewById(R.id.title2);
            title3=view.findViewById(R.id.title3);
            title4=view.findViewById(R.id.title4);
            title5=view.findViewById(R.id.title5);
            text6=view.findViewById(R.id.text6);
            // Setting the tag here is what lets getView fetch the holder back from a recycled
            // view.
            view.setTag(this);
        }
    }
}
