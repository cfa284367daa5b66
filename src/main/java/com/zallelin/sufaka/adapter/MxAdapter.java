/*
 * Lists trade records in a RecyclerView, taking every row from the results of the first bean in
 * the supplied list. Each bound row shows time, mobile and amount, styles the icon, amount colour
 * and gift text by trade type code, and reports a tap on its clickable layout, with the trade id,
 * to the listener set through setOnItemClickListener.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ParticularsBean;

import java.util.ArrayList;

public class MxAdapter extends RecyclerView.Adapter<MxAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<ParticularsBean> mList;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public MxAdapter(ArrayList<ParticularsBean> list, Context mContext) {
        mList = list;
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        // Only the first element is read, so the list must hold at least one bean; further beans
        // add no rows.
        return mList.get(0).getResults().size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ParticularsBean.results item = mList.get(0).getResults().get(position);
        holder.tvTime.setText(item.getTradeTime());
        holder.tvPhone.setText(item.getCustUserMobile());
        //按交易类型设置图标、颜色和赠送金额
        if (item.getTradeType().equals("03")) {
            // Code "03" rows get a red amount, the type-1 icon and no gift line.
            holder.ivType.setImageResource(R.drawable.iv_liushui_item_type_1);
            holder.tvMoney.setTextColor(Color.RED);
            holder.tvZS.setVisibility(View.GONE);
        } else if (item.getTradeType().equals("01")) {
            // For code "01" the gift text is always set, then hidden when the discount string is
            // "0.00", "0.0" or "0"; the check compares strings, so "0.000" would still show the
            // line.
            holder.tvZS.setText("赠送￥" + item.getDiscountAmount());

            if (item.getDiscountAmount().equals("0.00") || item.getDiscountAmount().equals("0.0") || item.getDiscountAmount().equals("0")) {
                holder.tvZS.setVisibility(View.GONE);
            } else {
                holder.tvZS.setVisibility(View.VISIBLE);
            }
            holder.tvMoney.setTextColor(Color.GRAY);
            holder.ivType.setImageResource(R.drawable.iv_liushui_item_type_2);

        } else if (item.getTradeType().equals("02")) {
            // Code "02" rows use grey amount text, the type-3 icon and no gift line.
            holder.tvMoney.setTextColor(Color.GRAY);
            holder.tvZS.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.drawable.iv_liushui_item_type_3);
        }
        // The amount text is set after styling, whatever the trade type.
        holder.tvMoney.setText("￥" + item.getTradeAmount());

        // Each bind replaces the listener from the holder's earlier item; the null check runs at
        // tap time, so a listener set after binding still receives taps.
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(view, item.getTradeId());
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kehu_list_child, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Reports the view's tag as the data, so any view routed here must carry its item in its tag.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    /**
     * Caches the row's views once per inflated layout so each bind avoids repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvPhone, tvMoney, tvZS;
        private ImageView ivType;
        private LinearLayout layout_click;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvZS = (TextView) itemView.findViewById(R.id.tv_zs);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
            layout_click = (LinearLayout) itemView.findViewById(R.id.layout_click);
        }
    }

}
