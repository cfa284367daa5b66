/*
 * Builds a bottom sheet of three tappable rows from ITEMS in its constructor and shows it
 * full-width at the bottom of the activity's decor view. A row tap only passes the row's index to
 * the listener and never closes the window itself. Being focusable and outside-touchable with a
 * background drawable set lets a touch outside dismiss it.
 */
package com.zallelin.sufaka.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * 选择图片来源的底部弹窗：拍照(0) / 从相册选择(1) / 取消(2)，点击把位置交给 OnSelectedListener，由界面决定后续与关闭。
 */
public class SelectPicturePopupWindow extends PopupWindow {

    /**
     * Array order is the position reported to the listener: 0, 1 and 2.
     */
    private static final String[] ITEMS = {"拍照", "从相册选择", "取消"};

    private OnSelectedListener mOnSelectedListener;

    public SelectPicturePopupWindow(Activity context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.page_bg));
        for (int i = 0; i < ITEMS.length; i++) {
            // Copied to a final local so each click listener reports its own row.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(ContextCompat.getColor(context, R.color.blank_color));
            item.setBackgroundColor(Color.WHITE);
            item.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.OnSelected(v, position);
                    }
                }
            });
            // Top margins: the last row gets 8dp (24px at density 3), the first none, and the
            // middle one 1px, so the page_bg background shows as a line above it and a wider gap
            // above the last row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 取消与上面两项之间留出间隔，各项之间一条细线
            params.topMargin = i == ITEMS.length - 1 ? (int) (8 * density) : (i == 0 ? 0 : 1);
            content.addView(item, params);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so only the rows themselves are visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        mOnSelectedListener = l;
    }

    /**
     * Guards against showing an already visible window a second time.
     */
    public void showPopupWindow(Activity activity) {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismissPopupWindow() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }
}
