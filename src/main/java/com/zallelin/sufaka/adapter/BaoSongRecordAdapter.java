/*
 * Feeds a multi-type list where a null item is drawn as a header and every other item as a record
 * row with a date and a number. The header's date area opens a year-month picker built once in the
 * constructor. The picked month is written, as yyyy.MM, into the header's text view saved during
 * binding. Clicking a row's xiazai_tv passes that row's number to the item-click listener, if one
 * was set before the row was bound.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.BaoSongRecordBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaoSongRecordAdapter extends MultiTypeBaseAdapter<BaoSongRecordBean> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    private Context mCtx;

    /**
     * Set when the header is bound, and the picker writes its result here. The picker opens only
     * from the header's click handler, so this is set by the time a selection arrives.
     */
    private TextView timeTextView;
    private TimePickerView pvCustomTime;

    public BaoSongRecordAdapter(Context context, List<BaoSongRecordBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
        // Runs after mCtx is assigned because the picker builder takes that context. Building the
        // picker here means it exists before any header click.
        initCustomTimePicker();
    }

    public OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener() {
        return onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(CommonViewHolder holder, final BaoSongRecordBean data, int viewType) {
        if (viewType == 0) {
            setHeaderView(holder);
        } else {
            holder.setText(R.id.time_tv, data.getDate());
            holder.setText(R.id.number_tv, data.getNumber());
            TextView xiazai = (TextView) holder.getView(R.id.xiazai_tv);
            // The listener is read at bind time, so one set later reaches only rows bound
            // afterwards.
            if (onRecyclerViewItemClickListener != null) {
                xiazai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, data.getNumber());
                    }
                });
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == 0 ? R.layout.baosong_recycleview_header : R.layout.baosong_recycleview_item;
    }

    @Override
    protected int getViewType(int position, BaoSongRecordBean data) {
        // Null data selects view type 0, the header; any non-null item is a record row.
        return data == null ? 0 : 1;
    }

    /**
     * 加载头部
     */
    private void setHeaderView(CommonViewHolder holder) {
        timeTextView = (TextView) holder.getView(R.id.tv);
        RelativeLayout date_layout = (RelativeLayout) holder.getView(R.id.date_layout);
        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
            }
        });
    }

    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January in Calendar, so the pickable range starts on the first day of 1970.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the range ends on the last day of the current year.
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);

        pvCustomTime = new TimePickerView.Builder(mCtx, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (!"".equals(getTime(date)) && getTime(date) != null) {
                    timeTextView.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current value to onTimeSelect
                                // above, then the dialog closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .isCenterLabel(false)
                .setDividerColor(0xFFFF0000)
                .build();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A March pick formats as the four-digit year, a dot and 03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        return format.format(date);
    }
}
