/*
 * Bottom-sheet PIN pad as a DialogFragment with a view built entirely in code. Each key press goes
 * through onKey into a StringBuilder, and showPassword mirrors its length as dots in a row of
 * boxes. On reaching passwordCount digits, Callback.onInputCompleted receives the PIN. The caller
 * answers through setPasswordState, which either reports onPasswordCorrectly or clears the entry
 * and shows an error hint. Closing paths report onCancel and keyBoardDismiss through the same
 * callback.
 */
package com.zallelin.sufaka.view.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 密码键盘：从底部弹出，上面一排格子显示已输入几位，下面是 0-9 和删除键。
 * 输满 setPasswordCount 位后把密码交给 Callback.onInputCompleted，调用方在其中用
 * setPasswordState 说明密码对不对：对则回调 onPasswordCorrectly，错则清空重输并提示。
 * 视图全部用代码建（没有布局文件）。
 */
public class PasswordKeypad extends DialogFragment {

    private int passwordCount = 6;
    private Callback callback;
    /**
     * Digits typed so far; never longer than passwordCount because onKey stops appending once
     * full.
     */
    private final StringBuilder password = new StringBuilder();
    private TextView[] boxes;
    /**
     * Null until onCreateView runs; setPasswordState checks it before touching the view.
     */
    private TextView hintView;

    public void setPasswordCount(int passwordCount) {
        // Must be set before the view is created, because onCreateView sizes the boxes array and
        // the full-length check from this value.
        this.passwordCount = passwordCount;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 告诉键盘刚输入的密码对不对。在 onInputCompleted 里调用时，结果等该回调返回后才处理，
     * 调用方可以先把密码存好。
     */
    public void setPasswordState(final boolean correct) {
        // Posting to the main looper defers the result until the current main-thread message
        // finishes, so when called inside onInputCompleted it runs after that callback returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // On success the entry is left full, so further digit presses are ignored; only
                // delete still changes it.
                if (correct) {
                    callback.onPasswordCorrectly();
                } else if (hintView != null) {
                    password.setLength(0);
                    showPassword();
                    hintView.setText("密码错误，请重新输入");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it applies when the fragment creates its dialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Each new view starts with an empty entry, so reopening the keypad never shows old
        // digits.
        password.setLength(0);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：关闭、标题、忘记密码
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text(context, "×", 22, 0xFF999999);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() closes the dialog through the cancel path, so onCancel reaches the
                // callback before the dismiss.
                getDialog().cancel();
            }
        });
        TextView title = text(context, "请输入管理密码", 16, 0xFF333333);
        title.setGravity(Gravity.CENTER);
        TextView forget = text(context, "忘记密码", 14, 0xFF1E88E5);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onForgetPassword();
            }
        });
        bar.addView(close);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(forget);
        root.addView(bar);

        // 密码格子
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        // One box per digit, e.g. 6 boxes for the default count.
        boxes = new TextView[passwordCount];
        int boxSize = dp(context, 44);
        for (int i = 0; i < passwordCount; i++) {
            boxes[i] = text(context, "", 20, 0xFF333333);
            // Clears the 12dp padding from text() so the digit dot centers inside the 44dp square.
            boxes[i].setPadding(0, 0, 0, 0);
            boxes[i].setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, 0xFFCCCCCC);
            boxes[i].setBackgroundDrawable(border);
            LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(boxSize, boxSize);
            boxParams.setMargins(dp(context, 3), 0, dp(context, 3), 0);
            boxRow.addView(boxes[i], boxParams);
        }
        root.addView(boxRow);

        hintView = text(context, "", 13, 0xFFE53935);
        hintView.setGravity(Gravity.CENTER);
        root.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 数字键：1-9，空、0、删除
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout keyRow = null;
        for (int i = 0; i < keys.length; i++) {
            // Starts a new row every third key, giving four rows of three for the 12 keys.
            if (i % 3 == 0) {
                keyRow = new LinearLayout(context);
                root.addView(keyRow);
            }
            final String key = keys[i];
            TextView keyView = text(context, key, 22, 0xFF333333);
            keyView.setGravity(Gravity.CENTER);
            // The blank key is only a gray spacer: it gets no click listener.
            keyView.setBackgroundColor(key.isEmpty() ? 0xFFEEEEEE : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(context, 54), 1);
            params.setMargins(1, 1, 1, 1);
            keyRow.addView(keyView, params);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xFFEEEEEE));
        // Done in onStart, once the dialog window exists: full width, content height, docked at
        // the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Requires a callback; cancel is reported before the dismiss callback that follows.
        callback.onCancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every close, whether by cancel, by the caller, or after a correct PIN.
        callback.keyBoardDismiss();
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showPassword();
            }
            return;
        }
        // A full entry blocks more digits until setPasswordState clears it or delete removes one.
        if (password.length() == passwordCount) {
            // 已输满，等 setPasswordState 的结果
            return;
        }
        password.append(key);
        // A new digit clears any previous error hint.
        hintView.setText("");
        showPassword();
        // Fires exactly on reaching the count, e.g. on the 6th digit with the default length;
        // deleting and retyping fires it again.
        if (password.length() == passwordCount) {
            callback.onInputCompleted(password.toString());
        }
    }

    private void showPassword() {
        for (int i = 0; i < boxes.length; i++) {
            // The first password.length() boxes show a dot and the rest are blank: 4 digits of 6
            // fill boxes 0-3.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        int padding = dp(context, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
