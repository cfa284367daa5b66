/*
 * Stand-in for PickerView's TimePickerView (a wheel date picker), which no registry serves.
 * A small dialog instead: the caller's layout on top (handed to its CustomListener, whose
 * buttons call returnData/dismiss) and an android.widget.DatePicker below, limited to the
 * given range. Wheel styling (center label, divider colour) has nothing to apply to here.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** 选择到哪一级：YEAR_MONTH 只取年月（日为 1 号） */
    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        /** v is the view the picker was shown for; show() takes none, so it is null. */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private Type type;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private final OnTimeSelectListener listener;
    private final Type type;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        type = builder.type;

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
        root.addView(custom);
        datePicker = new DatePicker(builder.context);
        // 先设范围再设日期，超出范围的日期会被限制在范围内
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        if (builder.date != null) {
            datePicker.updateDate(builder.date.get(Calendar.YEAR), builder.date.get(Calendar.MONTH),
                    builder.date.get(Calendar.DAY_OF_MONTH));
        }
        root.addView(datePicker);

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (builder.customListener != null) {
            builder.customListener.customLayout(custom);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Hands the date now shown in the picker to the select listener.
     */
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        int day = type == Type.YEAR_MONTH ? 1 : datePicker.getDayOfMonth();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), day);
        listener.onTimeSelect(chosen.getTime(), null);
    }
}
