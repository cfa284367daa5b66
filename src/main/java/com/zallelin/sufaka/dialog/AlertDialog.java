/*
 * Builds a prompt dialog entirely in code: builder() creates a message TextView, a one-pixel
 * divider and a row of two equal-width text buttons inside a Dialog themed with CustomDialog,
 * sized to 80% of the screen width. Every other method uses the views that builder() creates, so
 * builder() must run first; calling setMsg, a button setter or show() earlier hits a null field.
 * Both buttons start hidden and become visible only through setNegativeButton or
 * setPositiveButton.
 */
package com.zallelin.sufaka.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * 提示对话框（链式调用）：new AlertDialog(ctx).builder().setMsg(..).setNegativeButton(..).setPositiveButton(..).show()。
 * 只显示设置过的按钮；点按钮先执行其监听再关闭对话框。
 */
public class AlertDialog {

    private Context context;
    /**
     * Created in builder(), along with the three TextViews below; all stay null until then.
     */
    private Dialog dialog;
    private TextView msgView;
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp turned into pixels for all padding; for example, density 3 gives 48px.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgView.setTextColor(ContextCompat.getColor(context, R.color.blank_color));
        msgView.setPadding(padding, padding, padding, padding);
        root.addView(msgView);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = newButton(padding);
        positiveButton = newButton(padding);
        // Zero width with weight 1 splits the row equally; a GONE button gets no share, so a
        // single set button fills the row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog = new Dialog(context, R.style.CustomDialog);
        // The dialog is 80% of the screen width, so a 1080px-wide screen gives 864px, and it is as
        // tall as its content.
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView newButton(int padding) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(ContextCompat.getColor(context, R.color.money_blue_color));
        button.setPadding(padding, padding, padding, padding);
        button.setVisibility(View.GONE);
        return button;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    /**
     * Calling this again for the same button replaces its text and click handler; a null listener
     * makes the button only close the dialog.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the caller's listener, so that listener still sees the dialog
                // showing.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
