/*
 * Fills each service record row with its time span, using the item layout id given to the
 * constructor.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.recyclerview.CommonRVAdapter;
import com.zallelin.sufaka.common.recyclerview.RVViewHolder;
import com.zallelin.sufaka.model.WeChatServiceRecord;

public class ServiceRecordAdapter extends CommonRVAdapter<WeChatServiceRecord.WeChatRecord> {

    public ServiceRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(RVViewHolder holder, WeChatServiceRecord.WeChatRecord weChatRecord) {
        // The start and end times are joined with " ~ ", so start A and end B show as "A ~ B".
        String serviceRecordTime = weChatRecord.getStartTime() + " ~ " + weChatRecord.getEndTime();
        holder.setText(R.id.serviceDateTime, serviceRecordTime);
    }
}
