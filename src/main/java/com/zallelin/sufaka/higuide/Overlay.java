/*
 * Draws a translucent black mask over the whole window with a rectangular hole at the target view,
 * and places a tip layout beside that hole. The constructor inflates the tip; onLayout works out
 * the hole from the target's and the overlay's window positions and lays the tip out around it;
 * onDraw fills the mask around that rectangle. onTouchEvent consumes every touch and, on release,
 * removes the overlay and calls the highlight listener when the release falls inside the hole.
 */
package com.zallelin.sufaka.higuide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 引导遮罩：盖住整个窗口的半透明黑层，在要突出的视图处留出亮框，旁边放提示布局（Tips）。
 * 点亮框：遮罩消失并回调高亮点击监听；点别处：允许时遮罩消失。由 HiGuide 建好加到窗口上。
 */
@SuppressLint("ViewConstructor")
public class Overlay extends FrameLayout {

    /**
     * 提示：布局、对齐方式、放在亮框哪一边、点提示时的监听（可为 null）。
     * align：1 对齐亮框的起始边（左或上），2 居中，3 对齐结束边（右或下）；
     * position：1 亮框左边，2 上边，3 右边，4 下边。
     */
    public static class Tips {
        /**
         * Any align other than 1 or 2 falls to end alignment in align(), and any position other
         * than 1, 2 or 3 places the tip below the highlight.
         */
        static final int ALIGN_START = 1;
        static final int ALIGN_CENTER = 2;
        static final int TO_LEFT = 1;
        static final int TO_TOP = 2;
        static final int TO_RIGHT = 3;

        final int layoutRes;
        final int align;
        final int position;
        final View.OnClickListener onClickListener;

        public Tips(int layoutRes, int align, int position, View.OnClickListener onClickListener) {
            this.layoutRes = layoutRes;
            this.align = align;
            this.position = position;
            this.onClickListener = onClickListener;
        }
    }

    private final View target;
    private final int[] offsets;
    private final int margin;
    private final Tips tips;
    private final View tipView;
    private final boolean touchDismiss;
    private final View.OnClickListener highLightClickListener;

    private final RectF highLight = new RectF();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param offsets 提示布局在对齐位置上再挪的 {x, y}（像素）
     * @param margin  提示布局与亮框的间距（像素）
     */
    Overlay(Context context, View target, int[] offsets, int margin, Tips tips,
            boolean touchDismiss, View.OnClickListener highLightClickListener) {
        super(context);
        this.target = target;
        this.offsets = offsets;
        this.margin = margin;
        this.tips = tips;
        this.touchDismiss = touchDismiss;
        this.highLightClickListener = highLightClickListener;
        // FrameLayout skips onDraw by default; without this the mask would not be painted.
        setWillNotDraw(false);
        maskPaint.setColor(0xB3000000);
        // With even-odd filling, the highlight rectangle lies inside the full-screen one, so it is
        // covered twice and left unfilled, which makes the hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);

        // Inflated against this FrameLayout but not attached, then added with wrap-content
        // parameters.
        tipView = LayoutInflater.from(context).inflate(tips.layoutRes, this, false);
        if (tips.onClickListener != null) {
            tipView.setOnClickListener(tips.onClickListener);
        }
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 目标视图在遮罩里的位置
        int[] targetLocation = new int[2];
        int[] myLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(myLocation);
        // Target position relative to the overlay; for example, a target at (100, 300) in the
        // window with the overlay at (0, 50) gives (100, 250).
        float x = targetLocation[0] - myLocation[0];
        float y = targetLocation[1] - myLocation[1];
        highLight.set(x, y, x + target.getWidth(), y + target.getHeight());

        // Uses the size measured in the preceding measure pass.
        int width = tipView.getMeasuredWidth();
        int height = tipView.getMeasuredHeight();
        float tipX;
        float tipY;
        if (tips.position == Tips.TO_LEFT || tips.position == Tips.TO_RIGHT) {
            // For example, left edge 100, margin 10 and tip width 80 place the tip's left edge at
            // 10.
            tipX = tips.position == Tips.TO_LEFT ? highLight.left - margin - width : highLight.right + margin;
            tipY = align(highLight.top, highLight.bottom, height);
        } else {
            tipX = align(highLight.left, highLight.right, width);
            tipY = tips.position == Tips.TO_TOP ? highLight.top - margin - height : highLight.bottom + margin;
        }
        // Offsets are added after alignment and margin.
        int l = (int) tipX + offsets[0];
        int t = (int) tipY + offsets[1];
        tipView.layout(l, t, l + width, t + height);
    }

    /** 按 align 把长为 size 的提示放在 start..end 这一段上 */
    private float align(float start, float end, int size) {
        if (tips.align == Tips.ALIGN_START) {
            return start;
        }
        // Centring example: start 100, end 300 and size 80 give 160.
        return tips.align == Tips.ALIGN_CENTER ? (start + end - size) / 2 : end - size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw from the rectangle computed in the latest layout.
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(highLight, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP; the method returns true for every action, including ACTION_DOWN,
        // which keeps the gesture's later ACTION_UP coming here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (highLight.contains(event.getX(), event.getY())) {
                // The overlay is removed before the listener runs, and the listener receives the
                // target view, not the overlay.
                dismiss();
                if (highLightClickListener != null) {
                    highLightClickListener.onClick(target);
                }
            } else if (touchDismiss) {
                dismiss();
            }
        }
        // 遮罩下面的界面收不到点按
        return true;
    }

    /**
     * Removes itself from its parent, the decor view that HiGuide added it to.
     */
    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
