/*
 * Wraps ViewPager's touch handling so an IllegalArgumentException thrown during a multi-finger
 * gesture ends that event instead of crashing.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的 ViewPager：多指手势（缩放图片）时 ViewPager 可能因找不到某个手指的下标而抛
 * IllegalArgumentException（pointerIndex out of range），这里把这次触摸当作没处理。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reported as unhandled; the next event is processed normally.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting means the child page, such as a zoomable image, keeps receiving the
            // gesture.
            return false;
        }
    }
}
