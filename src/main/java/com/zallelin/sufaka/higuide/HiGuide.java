/*
 * Stores one highlight setup through chained calls and, in show(), hands it to a new Overlay added
 * full-size to the activity's decor view. Each addHightLight call overwrites the previous target
 * and tip, so only one view is highlighted per guide. Calling show() before addHightLight passes a
 * null target and tips to Overlay, which fails when it reads the tip layout.
 */
package com.zallelin.sufaka.higuide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 新手引导：在 activity 的窗口上盖一层遮罩（Overlay），突出一个视图并在旁边放提示。
 * 先 addHightLight 指定视图与提示，再按需 touchDismiss / addHightLightClickListener，最后 show。
 */
public class HiGuide {

    private final Activity activity;
    private View target;
    private int[] offsets;
    private int margin;
    private Overlay.Tips tips;
    private boolean touchDismiss = true;
    private View.OnClickListener highLightClickListener;

    public HiGuide(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param view    要突出的视图
     * @param offsets 提示在对齐位置上再挪的 {x, y}（像素）
     * @param margin  提示与亮框的间距（像素）
     * @param tips    提示布局及其位置
     */
    public HiGuide addHightLight(View view, int[] offsets, int margin, Overlay.Tips tips) {
        this.target = view;
        this.offsets = offsets;
        this.margin = margin;
        this.tips = tips;
        return this;
    }

    /** 点亮框以外的地方是否关掉引导，默认关 */
    public HiGuide touchDismiss(boolean touchDismiss) {
        this.touchDismiss = touchDismiss;
        return this;
    }

    /** 点亮框时（引导关闭后）回调，参数为被突出的视图 */
    public HiGuide addHightLightClickListener(View.OnClickListener listener) {
        this.highLightClickListener = listener;
        return this;
    }

    /**
     * Each call adds another overlay; offsets must hold at least two entries, which are read at
     * layout time.
     */
    public void show() {
        Overlay overlay = new Overlay(activity, target, offsets, margin, tips, touchDismiss, highLightClickListener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
