/*
 * Shows service records on MultiTypeBaseAdapter. Null entries become view type 0 and use the
 * handover_recycleview_header layout, while real records use the wxservice item layout, filled
 * with the item, term, charge and invoice text.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.WeChatServiceRecord;

import java.util.List;

public class WxServiceRecordAdapter extends MultiTypeBaseAdapter<WeChatServiceRecord.results> {
    private Context mCtx;
    public WxServiceRecordAdapter(Context context, List<WeChatServiceRecord.results> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, WeChatServiceRecord.results data, int viewType) {
        // Only non-header rows are bound, because header rows have no data object to read from.
        if(viewType != 0){
            holder.setText(R.id.service,data.getItem());
            holder.setText(R.id.qixian,data.getTerm());
            holder.setText(R.id.money,data.getCharge());
            holder.setText(R.id.fapiao,data.getInvoice());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The layout follows the type returned by getViewType: a null entry (type 0) gets the
        // header layout and every record gets the item layout.
        return viewType == 0 ? R.layout.handover_recycleview_header : R.layout.wxservice_recycleview_item;
    }

    @Override
    protected int getViewType(int position, WeChatServiceRecord.results data) {
        return data == null ? 0 : 1;
    }
}
