/*
 * Builds a bottom-anchored dialog of linked date wheels and reports the chosen moment as a
 * formatted string. The start and end bounds are parsed once at construction. Each show() call
 * creates a new dialog whose DateWheels has three columns, or five when specific time is on, and
 * preselects the given time within the bounds. DateWheels keeps the columns consistent: a change
 * to one wheel refills the column after it, so a new year can narrow the month range, a new month
 * changes the day count, and so on down to minutes. Confirming formats getSelected() with the same
 * pattern used for parsing.
 */
package com.zallelin.sufaka.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.view.wheel.OnWheelChangedListener;
import com.zallelin.sufaka.view.wheel.WheelView;
import com.zallelin.sufaka.view.wheel.adapters.ArrayWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：底部弹出年、月、日几列滚轮（showSpecificTime(true) 时再加时、分），
 * 只能选构造时给的开始到结束时间之间（格式 yyyy-MM-dd HH:mm:ss）。
 * 点"确定"把选中的时间按同一格式交给 ResultHandler（秒为 0），点"取消"直接关闭。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Used both to parse the bounds and the initial time and to format the result, so input and
     * output share one shape, such as 2020-03-15 08:30:00.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    /**
     * Both flags are read only when show() builds the wheels, so they must be set before show() to
     * affect that dialog.
     */
    private boolean specificTime;
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // A malformed bound fails here with IllegalArgumentException, before any dialog opens.
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    /** true 时多出时、分两列 */
    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /** 滚轮是否首尾循环 */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** 弹出选择框，先选中 time（超出范围时取范围端点） */
    public void show(String time) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton("取消");
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择时间");
        title.setTextColor(0xFF333333);
        TextView ok = barButton("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        // Five columns add hour and minute. Items carry their unit, such as 2020年, so no separate
        // labels are added to the row.
        final DateWheels wheels = new DateWheels(context, row, start, end, specificTime ? 5 : 3, true, loop);
        // DateWheels has already selected start; this moves the selection to the requested time,
        // clamped into the range.
        wheels.select(parse(time));
        root.addView(row);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The result has zero seconds, and also zero hour and minute when only three
                // columns are shown.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(wheels.getSelected().getTime()));
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        // Converts 14 dp to pixels, e.g. 42 px on every side at density 3.0.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(0xFF1E88E5);
        return button;
    }

    /**
     * Uses the default time zone through Calendar.getInstance. Text that SimpleDateFormat cannot
     * parse is rethrown as IllegalArgumentException with the bad value in the message.
     */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式应为 " + FORMAT + ": " + time, e);
        }
        return calendar;
    }

    /**
     * 按范围联动的几列日期滚轮：年、月、日[、时、分]。每列的可选值随前几列变：
     * 前几列都取到开始（结束）时间的值时，这一列从开始（到结束）时间的值起（止），
     * 日的上限是所选年月的天数。TimePickerView 也用它。
     */
    static class DateWheels implements OnWheelChangedListener {

        /**
         * Column i edits FIELDS[i]. The order matters: refill compares earlier columns with the
         * bounds, and naturalMax reads year and month from columns 0 and 1.
         */
        private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        private static final String[] LABELS = {"年", "月", "日", "时", "分"};

        private final Context context;
        private final Calendar start;
        private final Calendar end;
        private final boolean labelOnItems;
        private final WheelView[] wheels;
        /** 每列第 0 项对应的值 */
        private final int[] lows;

        /**
         * 把 count 列滚轮加进 row；labelOnItems 为 true 时每项带单位（"2020年"），
         * 否则单位只在每列右边写一次。
         */
        DateWheels(Context context, LinearLayout row, Calendar start, Calendar end, int count,
                   boolean labelOnItems, boolean cyclic) {
            this.context = context;
            this.start = start;
            this.end = end;
            this.labelOnItems = labelOnItems;
            // The arrays are sized by count, so a three-column instance never touches hour and
            // minute.
            wheels = new WheelView[count];
            lows = new int[count];
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            for (int i = 0; i < count; i++) {
                wheels[i] = new WheelView(context);
                wheels[i].setCyclic(cyclic);
                wheels[i].addChangingListener(this);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (!labelOnItems) {
                    TextView label = new TextView(context);
                    label.setText(LABELS[i]);
                    label.setTextColor(0xFF333333);
                    row.addView(label);
                }
            }
            // First fill of every column. select works left to right, so each refill already sees
            // the final values of the columns before it.
            select(start);
        }

        void setDividerColor(int color) {
            for (WheelView wheel : wheels) {
                wheel.setDividerColor(color);
            }
        }

        /** 选中 time（超出范围时取范围端点） */
        void select(Calendar time) {
            // A time before start selects start exactly, and a time after end selects end.
            Calendar target = time.before(start) ? start : time.after(end) ? end : time;
            for (int i = 0; i < wheels.length; i++) {
                refill(i);
                // Turns a field value into a wheel index. With the range 2020-03-15 to 2021-06-10
                // and the target 2020-04-20, the month low is 2 (March, zero-based), so April (3)
                // becomes index 1.
                int value = Math.max(lows[i], target.get(FIELDS[i]));
                wheels[i].setCurrentItem(value - lows[i]);
            }
        }

        /** 当前选中的时间，没有的列（时、分）与秒为 0 */
        Calendar getSelected() {
            // clear() resets every field, so seconds and milliseconds stay zero, and so do hour
            // and minute when those columns are absent.
            Calendar selected = Calendar.getInstance();
            selected.clear();
            for (int i = 0; i < wheels.length; i++) {
                selected.set(FIELDS[i], value(i));
            }
            return selected;
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            for (int i = 0; i < wheels.length; i++) {
                // Only the column right after the changed one is refilled here; refill itself
                // carries the update further right.
                if (wheels[i] == wheel && i + 1 < wheels.length) {
                    refill(i + 1);
                }
            }
        }

        private int value(int i) {
            // Valid only while lows[i] matches the adapter currently set on wheel i.
            return lows[i] + wheels[i].getCurrentItem();
        }

        /** 按前几列的值重填第 i 列，尽量保留它原来的值 */
        private void refill(int i) {
            // A bound limits this column only when every earlier column sits exactly on that
            // bound's value. With the range 2020-03-15 to 2021-06-10, 2020 offers March to
            // December, 2021 offers January to June, and a year in between offers all twelve
            // months.
            boolean atStart = true;
            boolean atEnd = true;
            for (int k = 0; k < i; k++) {
                atStart &= value(k) == start.get(FIELDS[k]);
                atEnd &= value(k) == end.get(FIELDS[k]);
            }
            // Days start at 1; months, hours and minutes start at 0.
            int low = atStart ? start.get(FIELDS[i]) : (FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
            int high = atEnd ? end.get(FIELDS[i]) : naturalMax(i);
            // Read before lows[i] is replaced, so this is the value under the old range, not the
            // old index read under the new one.
            int old = value(i);
            // If start lies after end on this column, the array is empty and the loop does not
            // run.
            String[] items = new String[Math.max(0, high - low + 1)];
            for (int v = low; v <= high; v++) {
                // Calendar months are zero-based, so the value 0 is shown as 01.
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                String text = FIELDS[i] == Calendar.YEAR ? String.valueOf(shown) : String.format(Locale.CHINA, "%02d", shown);
                items[v - low] = labelOnItems ? text + LABELS[i] : text;
            }
            lows[i] = low;
            wheels[i].setViewAdapter(new ArrayWheelAdapter<>(context, items, 0xFF999999, 15, 0xFF333333, 16));
            // Keeps the old value if the new range allows it, otherwise takes the nearest end.
            // E.g. day 31, after a switch to February 2021, becomes 28, which is index 27.
            int index = Math.max(low, Math.min(old, high)) - low;
            // When the index changes, refilling the next column is left to onChanged.
            if (index != wheels[i].getCurrentItem()) {
                wheels[i].setCurrentItem(index);
            } else if (i + 1 < wheels.length) {
                // 下标没变也可能换了值（上下限变了），下一列跟着重填
                refill(i + 1);
            }
        }

        /**
         * Upper limit of column i when no bound applies. For days it is the length of the selected
         * month, e.g. 29 for February 2020.
         */
        private int naturalMax(int i) {
            switch (FIELDS[i]) {
                case Calendar.MONTH:
                    return 11;
                case Calendar.DAY_OF_MONTH:
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(value(0), value(1), 1);
                    return month.getActualMaximum(Calendar.DAY_OF_MONTH);
                case Calendar.HOUR_OF_DAY:
                    return 23;
                default:
                    return 59;
            }
        }
    }
}
