/*
 * Shows daily report rows with the day and its consume, deposit, discount and refund amounts,
 * cycling through four background styles down the list. getViewType turns the row position into
 * one of the BG codes and convert uses that code to pick matching strip and circle drawables,
 * while every row shares one layout.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ReportBean;

import java.util.List;

public class ReportAdapter extends MultiTypeBaseAdapter<ReportBean.datas> {



    private Context mCtx;
    public static final int BG0 = 0;//自定义编号
    public static final int BG1 = 1;//自定义编号
    public static final int BG2 = 2;//自定义编号
    public static final int BG3 = 3;//自定义编号
    private int[] colors = {R.color.list_item_bg1, R.color.list_item_bg2, R.color.list_item_bg3, R.color.list_item_bg4};

    public ReportAdapter(Context context, List<ReportBean.datas> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, ReportBean.datas data, int viewType) {
        holder.setText(R.id.tv, data.getDayStr());
        holder.setText(R.id.xf_tv, data.getParticulars().getConsumeAmt());
        holder.setText(R.id.cz_tv, data.getParticulars().getDepositAmt());
        holder.setText(R.id.zs_tv, data.getParticulars().getDiscountAmt());
        holder.setText(R.id.tk_tv, data.getParticulars().getRefundAmt());


        // Each code pairs a half background with its matching circle drawable.
        if (viewType == BG0) {
            holder.setBgRes(R.id.position_bg, R.drawable.half_bg_one);
            holder.setBgRes(R.id.position_circle, R.drawable.btn_circle);
        } else if (viewType == BG1) {
            holder.setBgRes(R.id.position_bg, R.drawable.half_bg_two);
            holder.setBgRes(R.id.position_circle, R.drawable.btn_circle_t);
        } else if (viewType == BG2) {
            holder.setBgRes(R.id.position_bg, R.drawable.half_bg_three);
            holder.setBgRes(R.id.position_circle, R.drawable.btn_circle_tt);

        } else if (viewType == BG3) {
            holder.setBgRes(R.id.position_bg, R.drawable.half_bg_four);
            holder.setBgRes(R.id.position_circle, R.drawable.btn_circle_ttt);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.report_recycleview_item;
    }

    @Override
    protected int getViewType(int position, ReportBean.datas data) {
        // Non-null rows repeat every four positions: position 5 gives 5 % 4 = 1, so BG1, and
        // position 8 gives 0, so BG0; null rows use BG0.
        if (data != null) {
            if (position % 4 == 0) {
                return BG0;
            } else if (position % 4 == 1) {
                return BG1;
            } else if (position % 4 == 2) {
                return BG2;
            } else if (position % 4 == 3) {
                return BG3;
            }
            // Reached only for a negative position, because Java's remainder keeps the sign of the
            // left operand, for example -1 % 4 = -1.
            return BG1;
        }
        return BG0;
    }
}
