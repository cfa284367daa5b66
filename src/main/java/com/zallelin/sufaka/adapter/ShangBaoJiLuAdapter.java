/*
 * Renders report records into sbjl_sp_item rows and turns the quarter and state codes into label
 * text and color. The numeric fields are shown as the record gives them, and every view type uses
 * the same layout.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ReportList;

import java.util.ArrayList;

public class ShangBaoJiLuAdapter extends MultiTypeCheckBaseAdapter<ReportList.results> {

    private Context mCtx;
    private OnRecyclerViewCheckItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewCheckItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public ShangBaoJiLuAdapter(Context context, ArrayList<ReportList.results> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, ReportList.results data, int viewType, int postion) {
        //日期
        holder.setText(R.id.sbjl_time, data.getTime());
        //季度
        String jidu = "";
        // Quarter codes "0" to "3" map to the first through fourth quarter labels, which are
        // appended after the year; quarter "2" gives the year followed by "第三季度". Any other code
        // leaves jidu empty, so only the year is shown.
        if ("0".equals(data.getQuarter())) {
            jidu = "第一季度";
        } else if ("1".equals(data.getQuarter())) {
            jidu = "第二季度";
        } else if ("2".equals(data.getQuarter())) {
            jidu = "第三季度";
        } else if ("3".equals(data.getQuarter())) {
            jidu = "第四季度";
        }
        holder.setText(R.id.sbjl_jd, data.getYear() + jidu);
        //季度收入
        holder.setText(R.id.sbjl_jdsr, data.getMajorBizIncome());
        //季度利润
        holder.setText(R.id.sbjl_jdlr, data.getProfit());
        //上季度收入
        holder.setText(R.id.sbjl_sjdsr, data.getLastMajorBizIncome());
        //申报类别
        holder.setText(R.id.sbjl_sbzj, data.getDepositTypeDesc());
        //状态
        if ("0".equals(data.getState())) {
            // Only states "0", "1" and "9" set the tag. For any other state, the tag's text and
            // color stay as the row last had them.
            holder.setText(R.id.sbjl_tag, "上报中");
            holder.setTextColor(R.id.sbjl_tag, Color.parseColor("#FF8900"));
        } else if ("1".equals(data.getState())) {
            holder.setText(R.id.sbjl_tag, "已上报");
            holder.setTextColor(R.id.sbjl_tag, Color.parseColor("#7ED321"));
        } else if ("9".equals(data.getState())) {
            holder.setText(R.id.sbjl_tag, "被驳回");
            holder.setTextColor(R.id.sbjl_tag, Color.parseColor("#F15453"));
        }
    }

    @Override
    protected int getViewType(int position, ReportList.results results) {
        // A null entry gets type 0 and any other entry type 1, but getItemLayoutId ignores the
        // type, so both types inflate the same layout.
        return results == null ? 0 : 1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.sbjl_sp_item;
    }
}
