/*
 * Binds discount settings into list rows that show an enable toggle, the target and discount
 * amounts and a begin-to-end time range. An edit flag switches each row between showing the toggle
 * and showing an arrow, and setting it redraws every row. Toggle clicks are reported to the
 * listener with the setting id and the opposite of the current checked state, leaving the change
 * itself to the listener.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.listview.CommonLVAdapter;
import com.zallelin.sufaka.common.listview.ViewHolder;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.CheckedView;

public class ConsumeSettingAdapter extends CommonLVAdapter<ConsumeSettingBean.SettingBean> {

    private boolean isEditStatus = false;
    private CheckViewClickListener clickListener;

    /**
     * Only "01" switches the row label to 赠送; null, empty or any other value gives 减少.
     */
    private String settingType;

    public ConsumeSettingAdapter(int layoutId, Context context, CheckViewClickListener clickListener) {
        super(layoutId, context);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, final ConsumeSettingBean.SettingBean settingBean) {
        final CheckedView checkedView = (CheckedView) holder.getView(R.id.checkedView);
        checkedView.setChecked(settingBean.isEnable()); // 是否启用
        holder.setVisible(R.id.checkedView, !isEditStatus);
        holder.setVisible(R.id.rightArrow, isEditStatus);
        holder.setText(R.id.moneyTv, settingBean.getTargetAmount()); // XX消费满

        holder.setText(R.id.discountMoney, settingBean.getDiscountAmount()); // 减少XX元

        // An empty begin or end time becomes an empty string, so a setting with only a begin time
        // X shows "X ~ ".
        String beginTime = "";
        String endTime = "";
        if (!StrHelper.isEmpty(settingBean.getBeginTime()))
            beginTime = settingBean.getBeginTime();
        if (!StrHelper.isEmpty(settingBean.getEndTime()))
            endTime = settingBean.getEndTime();
        String discountDate = beginTime + " ~ " + endTime;
        holder.setText(R.id.discountDate, discountDate);

        holder.setOnClickListener(R.id.checkedView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The CheckedView is not flipped here; the listener gets the wanted state and
                    // must update it.
                    clickListener.checkViewClick(checkedView, settingBean.getDiscountId(), !checkedView.isChecked());
                }
            }
        });

        // 赠送或减少
        if (!StrHelper.isEmpty(this.settingType) && this.settingType.equals("01"))
            holder.setText(R.id.labelTextTwo, "赠送");
        else
            holder.setText(R.id.labelTextTwo, "减少");
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;

        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already shown keep their label until they are
     * bound again.
     */
    public void setSettingType(String mSettingType) {
        this.settingType = mSettingType;
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    public interface CheckViewClickListener {
        void checkViewClick(CheckedView checkedView, String id, boolean enable);
    }
}
