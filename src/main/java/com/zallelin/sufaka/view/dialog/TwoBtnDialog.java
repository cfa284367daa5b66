/*
 * Two-button confirm dialog built in code: bold title, gray body text, a divider, then equal-width
 * left and right buttons split by a 1px line. Callers fill the texts and set a
 * DialogBtnClickListener, then call showDialog, which sizes the window to 80% of screen width.
 * Each button calls its listener method and then dismisses.
 */
package com.zallelin.sufaka.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两个按钮的提示框：标题、一段说明，底部左右两个按钮。点任一按钮先回调
 * DialogBtnClickListener 的对应方法，再关闭对话框。视图用代码建。
 */
public class TwoBtnDialog extends Dialog {

    public interface DialogBtnClickListener {
        void leftBtnClick();

        void rightBtnClick();

        /** 对话框关闭（由调用方在 OnDismissListener 里转来） */
        void dialogDismiss();
    }

    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView leftView;
    private final TextView rightView;
    private DialogBtnClickListener dialogBtnClickListener;

    public TwoBtnDialog(Context context) {
        super(context);
        // Has to run before setContentView; it removes the window title so setTitle below can show
        // text in titleView instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(16);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView);

        subTitleView = new TextView(context);
        subTitleView.setGravity(Gravity.CENTER);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        subTitleView.setTextColor(0xFF666666);
        subTitleView.setPadding(padding, padding, padding, padding);
        root.addView(subTitleView);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        leftView = button(0xFF666666);
        rightView = button(0xFF1E88E5);
        View split = new View(context);
        split.setBackgroundColor(0xFFE5E5E5);
        // Zero width with weight 1 on both buttons splits the row evenly around the 1px divider.
        buttons.addView(leftView, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(rightView, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any click, since it is called without a null
                // check; dismiss follows so the callback runs while the dialog is still showing.
                dialogBtnClickListener.leftBtnClick();
                dismiss();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBtnClickListener.rightBtnClick();
                dismiss();
            }
        });
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overridden so the text goes into the custom titleView; the window itself has no title
        // area.
        titleView.setText(title);
    }

    public void setSubTitleTextView(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setLeftTextView(String text) {
        leftView.setText(text);
    }

    public void setRightTextView(String text) {
        rightView.setText(text);
    }

    public void setDialogBtnClickListener(DialogBtnClickListener dialogBtnClickListener) {
        this.dialogBtnClickListener = dialogBtnClickListener;
    }

    /** 显示，宽为屏宽的八成 */
    public void showDialog() {
        show();
        // Applied after show() to the created window: on a 1080px-wide screen the dialog is 864px
        // wide, with height wrapping content.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(int color) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        return button;
    }

    private int dp(float dp) {
        // dp to pixels using current density, e.g. 16dp at density 2.5 gives 40px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
