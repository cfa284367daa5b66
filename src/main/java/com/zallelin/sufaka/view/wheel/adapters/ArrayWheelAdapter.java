/*
 * Wraps an array for WheelView, along with the text color and size for normal and selected items.
 * Sizes are given in sp and converted to pixels once in the constructor, so WheelView uses them
 * directly for its paint and to derive its row height.
 */
package com.zallelin.sufaka.view.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;

/**
 * 滚轮的数据：一个数组，每项显示其 toString()；另带普通项和选中项的文字颜色与字号（sp）。
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;
    private final int textColor;
    private final float textSize;
    private final int selectTextColor;
    private final float selectTextSize;

    public ArrayWheelAdapter(Context context, T[] items) {
        // Defaults are 16sp for normal items and 18sp for the selected one.
        this(context, items, 0xFF999999, 16, 0xFF333333, 18);
    }

    public ArrayWheelAdapter(Context context, T[] items, int textColor, int textSize, int selectTextColor, int selectTextSize) {
        this.items = items;
        this.textColor = textColor;
        this.selectTextColor = selectTextColor;
        // 字号按 sp 换成像素
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        this.selectTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, selectTextSize, context.getResources().getDisplayMetrics());
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        T item = items[index];
        // A null element shows as an empty string instead of failing on toString.
        return item == null ? "" : item.toString();
    }

    public int getTextColor() {
        return textColor;
    }

    /** 普通项字号，像素 */
    public float getTextSize() {
        return textSize;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    /** 选中项字号，像素 */
    public float getSelectTextSize() {
        return selectTextSize;
    }
}
