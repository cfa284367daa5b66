/*
 * Shows a full-screen bottom popup where the user picks which discounts to apply: an activity
 * discount row and a member coupon row, each with a CheckedView. Both check states start from
 * flags stored on MyApplication, read once when the popup is built. Callers pass either explicit
 * visibility values or a list of discount category codes. That choice decides which rows appear,
 * and a prompt is shown when none apply. Confirming reports both checked states through
 * PopupCallBack, and every click the window handles itself also dismisses it.
 */
package com.zallelin.sufaka.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.StrHelper;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 优惠选择pop
 */

public class ListItemPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * The popup is created on the application context, but show uses the activity's decor view as
     * its anchor, so the activity must still be reachable when show runs.
     */
    private SoftReference<Activity> activitySoftReference;
    private TextView topView;//点击返回的view
    private LinearLayout discountPanel;//包裹优惠选项的父布局
    private LinearLayout memberDiscountLayout;//包含现金优惠券

    private TextView promptTextView;//无可用优惠时的提示
    private TextView sureTv;//确认
    private TextView cancelTextView;//取消
    private LinearLayout discountLayout;//包含活动显示控件整体布局
    private CheckedView discountCheckedView;//活动CheckedView
    private CheckedView memberCheckedView;//优惠券CheckedView

    public ListItemPopupWindow(Activity activity) {
        super(activity.getApplicationContext());
        activitySoftReference = new SoftReference<>(activity);
        initPoppuWindow();
        initListener();
    }

    private void initListener() {
        this.setOnDismissListener(this);
        topView.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        // Each row forwards its click to its CheckedView's onClick, so tapping anywhere in the row
        // acts like tapping the CheckedView itself.
        memberDiscountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberCheckedView.onClick(v);
            }
        });
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discountCheckedView.onClick(v);
            }
        });
    }

    private void initPoppuWindow() {
        View view = LayoutInflater.from(activitySoftReference.get()).inflate(R.layout.list_item_popupwindow_layout, null);
        promptTextView = (TextView) view.findViewById(R.id.promptTextView);
        memberDiscountLayout = (LinearLayout) view.findViewById(R.id.memberDiscountLayout);
        discountLayout = (LinearLayout) view.findViewById(R.id.discountLayout);
        discountPanel = (LinearLayout) view.findViewById(R.id.discountPanel);
        discountCheckedView = view.findViewById(R.id.discountCheckedView);
        memberCheckedView = view.findViewById(R.id.memberCheckedView);

        // A stored flag counts only when it equals the string "1". Any other value, including
        // null, leaves the CheckedView in its default state.
        if("1".equals(MyApplication.getInstance().CashActivityisIsDiscount)){
            Log.i("本地 == ","保存");
            discountCheckedView.setChecked(true);
        }

        if("1".equals(MyApplication.getInstance().CashActivityisIsCoupon)){
            Log.i("本地 == ","保存");
            memberCheckedView.setChecked(true);
        }else{
            Log.i("本地 == 优惠券","保存");
        }

        sureTv = (TextView) view.findViewById(R.id.sureTv);
        cancelTextView = (TextView) view.findViewById(R.id.cancelTextView);
        topView = (TextView) view.findViewById(R.id.topView);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
        setOutsideTouchable(true);
    }

    /**
     * The arguments are View visibility constants applied directly to the two rows. If at least
     * one is VISIBLE the panel is shown and the prompt hidden, otherwise the reverse, so
     * show(View.GONE, View.GONE) shows only the prompt.
     */
    public void show(int discountVisible, int memberVisible) {
        Log.i("show ","1111");
        discountLayout.setVisibility(discountVisible);
        memberDiscountLayout.setVisibility(memberVisible);

        if (discountVisible == View.VISIBLE || memberVisible == View.VISIBLE) {
            discountPanel.setVisibility(View.VISIBLE);
            promptTextView.setVisibility(View.GONE);
        } else {
            discountPanel.setVisibility(View.GONE);
            promptTextView.setVisibility(View.VISIBLE);
        }

        // When the popup is already showing, only the row visibility changes and the window is not
        // shown again.
        if (!isShowing()) {
            Activity activity = activitySoftReference.get();
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 弹出pop之前  控制显示类型
     *
     * @param discountTypeList
     */
    public void show(List<String> discountTypeList) {
        Log.i("show ","2222");
        // A null or empty list hides both rows. Exactly one entry equal to "01" shows only the
        // coupon row, any other single entry shows only the activity row, and two or more entries
        // show both whatever their values.
        if (discountTypeList != null && discountTypeList.size() > 0) {
            if (discountTypeList.size() == 1) {
                //仅显示category 不等于 "01" ->活动,的数据
                //为"01"时 显示优惠券的控件
                if (StrHelper.equals(discountTypeList.get(0), "01")) {
                    show(View.GONE, View.VISIBLE);
                } else {
                    show(View.VISIBLE, View.GONE);
                }
            } else {
                show(View.VISIBLE, View.VISIBLE);
            }
        } else {
            show(View.GONE, View.GONE);
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        // Only sureTv reports the choices. topView and cancelTextView fall through to the dismiss
        // below without calling back.
        switch (v.getId()) {
            case R.id.sureTv:
                if (popupCallBack != null) {
                    // Sends the current checked states, so a confirm with one row hidden still
                    // reports that row's check state.
                    popupCallBack.popupCallBack(discountCheckedView.isChecked(), memberCheckedView.isChecked());
                }
                break;
        }
        dismiss();
    }

    /**
     * isActivity carries the activity discount check state and isCoupons the coupon check state.
     */
    public interface PopupCallBack {
        void popupCallBack(boolean isActivity, boolean isCoupons);
    }

    private PopupCallBack popupCallBack;

    public void setPopupCallBack(PopupCallBack popupCallBack) {
        this.popupCallBack = popupCallBack;
    }


}
