/*
 * Shows manual operation records as a text list, one name per row, and hands the tapped record to
 * the callback given to the constructor. The callback is stored once and checked for null at tap
 * time, so with a null listener taps do nothing.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.common.recyclerview.CommonRVAdapter;
import com.zallelin.sufaka.common.recyclerview.RVViewHolder;
import com.zallelin.sufaka.model.ManualList;

/**
 * @desc 手工操作明细适配器
 */
public class OperateDetailAdapter extends CommonRVAdapter<ManualList.RecordsBean> {

    private CallBackListener callBackListener;

    public OperateDetailAdapter(Context context, int layoutId, CallBackListener<ManualList.RecordsBean> listener) {
        super(context, layoutId);
        this.callBackListener = listener;
    }

    @Override
    public void convert(RVViewHolder holder, final ManualList.RecordsBean recordsBean) {
        holder.setText(R.id.itemTextView, recordsBean.getName());
        // Each bind replaces the row's click listener, so a tap reports the record bound now.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.callBackResult(recordsBean);
                }
            }
        });
    }
}
