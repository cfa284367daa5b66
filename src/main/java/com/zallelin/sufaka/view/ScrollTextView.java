/*
 * Lets a scrollable TextView inside another scrolling container keep its own drag: on touch-down,
 * if the text can scroll, the parent is told not to intercept.
 */
package com.zallelin.sufaka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可上下滚动的长文字（调用方给它 ScrollingMovementMethod）：文字放不下时，
 * 按下即让外层的滚动容器别抢手势，拖动滚的是这段文字。
 */
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only when the text overflows in at least one direction; short text leaves the outer
        // container free to scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null
                && (canScrollVertically(1) || canScrollVertically(-1))) {
            // Applies to the rest of this gesture, so the following moves reach this view's
            // movement method.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
