/*
 * A popup that fills the screen and slides in a list of up to three text options above a cancel
 * button. Each option stays in whatever visibility the layout gives it until its setter receives
 * non-empty text. Any click dismisses the popup; only the three option views also pass their text
 * to the `CallBackListener`. The activity is held only through a `SoftReference` and is used to
 * inflate the content and to anchor the window.
 */
package com.zallelin.sufaka.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.utils.StrHelper;

import java.lang.ref.SoftReference;

public class SelectListPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private TextView cancelTextView, itemOneTextView, itemTwoTextView, itemThreeTextView, topView;
    /**
     * Used to inflate the content and to find the decor view to anchor the window.
     */
    private SoftReference<Activity> activitySoftReference;
    private CallBackListener<String> callBackListener;

    public SelectListPopupWindow(Activity context) {
        // The window itself is built on the application context; the activity is used only through
        // the soft reference.
        super(context.getApplicationContext());
        this.activitySoftReference=new SoftReference<>(context);
        initPoppuWindow();
        initListener();
    }

    private void initListener() {
        setOnDismissListener(this);
    }

    private void initPoppuWindow() {
        // Inflated with no parent, so the root's layout params are not applied.
        View view = LayoutInflater.from(activitySoftReference.get()).inflate(R.layout.select_list_popup_layout, null);
        topView = (TextView) view.findViewById(R.id.topView);
        itemOneTextView = (TextView) view.findViewById(R.id.itemOneTextView);
        itemTwoTextView = (TextView) view.findViewById(R.id.itemTwoTextView);
        itemThreeTextView = (TextView) view.findViewById(R.id.itemThreeTextView);
        cancelTextView = (TextView) view.findViewById(R.id.cancelTextView);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions lets the top view cover the area above the list,
        // so tapping there closes the popup.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, including back, while it is showing.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background, so only the content layout is drawn.
        setBackgroundDrawable(dw);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setOutsideTouchable(true);
        cancelTextView.setOnClickListener(this);
        itemOneTextView.setOnClickListener(this);
        itemTwoTextView.setOnClickListener(this);
        itemThreeTextView.setOnClickListener(this);
        topView.setOnClickListener(this);
    }

    public void show() {
        // The guard stops a second `showAtLocation` call while the popup is already visible.
        if (!isShowing()) {
            // Anchors to the activity's decor view at the bottom, centered horizontally, with zero
            // offsets.
            showAtLocation(activitySoftReference.get().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onDismiss() {

    }

    public void setCallBackListener(CallBackListener<String> callBackListener) {
        this.callBackListener = callBackListener;
    }


    @Override
    public void onClick(View view) {
        // Clicks on cancel or the top view match no case, so they only dismiss without a callback.
        String str = "";
        switch (view.getId()) {
            case R.id.itemOneTextView:
                str = itemOneTextView.getText().toString();
                if (callBackListener != null) {
                    callBackListener.callBackResult(str);
                }
                break;
            case R.id.itemTwoTextView:
                str = itemTwoTextView.getText().toString();
                if (callBackListener != null) {
                    callBackListener.callBackResult(str);
                }
                break;
            case R.id.itemThreeTextView:
                str = itemThreeTextView.getText().toString();
                if (callBackListener != null) {
                    callBackListener.callBackResult(str);
                }
                break;
        }
        // Runs for every click, after any callback has been made.
        dismiss();
    }

    public void setItemOneText(String str) {
        // Null or empty text leaves the item unchanged. There is no call that hides an item again
        // once it has been shown.
        if (!StrHelper.isEmpty(str)) {
            itemOneTextView.setText(str);
            itemOneTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setItemTwoText(String str) {
        // Same rule as the first item.
        if (!StrHelper.isEmpty(str)) {
            itemTwoTextView.setText(str);
            itemTwoTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setItemThreeText(String str) {
        // Same rule as the first item.
        if (!StrHelper.isEmpty(str)) {
            itemThreeTextView.setText(str);
            itemThreeTextView.setVisibility(View.VISIBLE);
        }
    }
}
