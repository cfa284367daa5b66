/*
 * Forces the view's height to half of its measured width, whatever height the parent requests.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 按宽定高的图片：高度总是宽度的一半（2:1 的横幅）。
 */
public class CustormScaleImageView extends ImageView {

    private static final float RATIO = 0.5f;

    public CustormScaleImageView(Context context) {
        super(context);
    }

    public CustormScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; e.g. a 1080 px width gives an exact 540 px height,
        // whatever the layout height says.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
