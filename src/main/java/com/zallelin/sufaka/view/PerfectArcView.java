/*
 * Image view that draws its center-cropped picture inside a clip whose bottom edge is a convex
 * curve; it can also load a remote image through Glide.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 下边是一道外凸圆弧的头图：图片铺满（centerCrop），底边裁成弧形；setImageUrl 用 Glide 加载网络图。
 */
public class PerfectArcView extends ImageView {

    private final Path clipPath = new Path();

    public PerfectArcView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public PerfectArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 弧高取高度的八分之一：两侧从 height - arc 起，中点到底边
        float arc = height / 8f;
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width, height - arc);
        // The control point lies arc below the bottom. E.g. a height of 400 gives an arc of 50:
        // the sides end at 350, the control point sits at 450, and the curve's midpoint lands at
        // exactly 400.
        clipPath.quadTo(width / 2f, height + arc, 0, height - arc);
        clipPath.close();
        // Save and restore confine the clip to the image drawing, so later drawing on this canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
