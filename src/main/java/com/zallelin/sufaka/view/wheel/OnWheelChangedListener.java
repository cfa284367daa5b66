/*
 * Callback WheelView fires after its selected index changes, giving both indices.
 */
package com.zallelin.sufaka.view.wheel;

/**
 * 滚轮选中项变化的回调：oldValue、newValue 为变化前后选中项的下标。
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
