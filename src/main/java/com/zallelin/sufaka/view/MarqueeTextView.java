/*
 * Single-line text that scrolls as a marquee without needing real focus.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，放不下时不停地横向滚动，不需要拿到焦点。
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    /** 跑马灯只在有焦点时滚，这里总当作有焦点 */
    @Override
    public boolean isFocused() {
        return true;
    }
}
