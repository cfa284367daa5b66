/*
 * Sizes a RelativeLayout so its height follows its width at a 54 : 85.6 ratio, whatever height the
 * layout asks for.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 按宽定高的 RelativeLayout：宽高比同银行卡（85.6 : 54），用来放会员卡卡面。
 */
public class CustormScaleRelativeLayout extends RelativeLayout {

    private static final float RATIO = 54f / 85.6f;

    public CustormScaleRelativeLayout(Context context) {
        super(context);
    }

    public CustormScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates toward zero: a 1000 px width gives 630.84, so an exact height of 630
        // px is passed on to measure the children.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
