/*
 * Bottom-docked date picker dialog assembled by a Builder. The dialog content stacks the caller's
 * inflated layout over a row of date wheels built by CustomDatePicker.DateWheels from the
 * builder's range, wheel count and label mode. The caller's CustomListener receives the inflated
 * view to wire its buttons, which later call returnData to read the wheels and pass the date to
 * OnTimeSelectListener, and dismiss to close.
 */
package com.zallelin.sufaka.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zallelin.sufaka.view.wheel.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期滚轮选择框，由 Builder 配好：底部弹出，上面是调用方的布局（交给 CustomListener 绑定按钮，
 * 按钮里调 returnData / dismiss），下面是年、月、日滚轮，只能选 setRangDate 给的范围。
 * returnData 把选中的日期（当天 0 点）交给 OnTimeSelectListener。
 */
public class TimePickerView {

    /** 显示哪几列 */
    public enum Type {
        /**
         * Number of wheel columns handed to DateWheels: 3 for year, month and day.
         */
        YEAR_MONTH_DAY(3);

        private final int wheelCount;

        Type(int wheelCount) {
            this.wheelCount = wheelCount;
        }
    }

    public interface OnTimeSelectListener {
        /** v 为弹出时所依的视图；本选择框 show() 不带视图，故为 null */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Defaults to the current moment, so the wheels open on today unless setDate is called.
         */
        private Calendar date = Calendar.getInstance();
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private Type type = Type.YEAR_MONTH_DAY;
        private boolean centerLabel = true;
        private int dividerColor = 0xFFDDDDDD;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 初始选中的日期 */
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

        /** true：单位（年月日）只在每列右边写一次；false：每项都带单位 */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Dialog dialog;
    private final CustomDatePicker.DateWheels wheels;
    private final OnTimeSelectListener listener;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Inflated with root as parent but not attached, so its layout params come from root's
        // LinearLayout before addView.
        View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        root.addView(custom);
        LinearLayout row = new LinearLayout(context);
        // The label flag is inverted: centerLabel true (the default) passes false, matching the
        // Builder's description of per-item units only when centerLabel is false.
        wheels = new CustomDatePicker.DateWheels(context, row, builder.startDate, builder.endDate,
                builder.type.wheelCount, !builder.centerLabel, false);
        wheels.setDividerColor(builder.dividerColor);
        wheels.select(builder.date);
        root.addView(row);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Runs inside build(), before the picker is returned, so handlers set up here should use
        // the picker only when clicked. Requires setLayoutRes to have supplied both the layout and
        // a listener.
        builder.customListener.customLayout(custom);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // Full width, content height and bottom gravity give the sheet-style placement; set after
        // show() on the dialog's window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** 把滚轮上选中的日期交给 OnTimeSelectListener */
    public void returnData() {
        // Reads whatever the wheels show now; the second argument is always null here.
        listener.onTimeSelect(wheels.getSelected().getTime(), null);
    }
}
