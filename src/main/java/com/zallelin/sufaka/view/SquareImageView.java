/*
 * Image view that measures square by default, with its height copied from the width it is given,
 * unless setHeight fixes an exact width and height.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 数字键盘上的按键图片：默认正方形（高等于量出来的宽）；setHeight(height, width) 之后固定为给定的宽高。
 */
public class SquareImageView extends ImageView {

    private int fixedHeight;
    private int fixedWidth;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 把按键定为 width x height 像素 */
    public void setHeight(int height, int width) {
        fixedHeight = height;
        fixedWidth = width;
        // Re-measures so the new fixed size takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive height turns on fixed mode; both dimensions are then forced EXACTLY, ignoring
        // the parent's specs.
        if (fixedHeight > 0) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second pass forces height to the measured width: measured 120px wide gives 120x120.
        int size = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }
}
