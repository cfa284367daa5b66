/*
 * Opens or closes the soft keyboard, for one input field or for whatever has focus in an
 * activity.
 */
package com.zallelin.sufaka.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        // Focus goes to the field first so the keyboard targets it. SHOW_IMPLICIT marks the
        // request as not made directly by the user, so the system may decline to show the
        // keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the window token of the field's window, so it works whichever view in that
        // window has focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** 关闭当前界面的软键盘（取有焦点的控件，没有时取窗口根视图） */
    public static void closeKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view's token still names the activity window, so
            // the keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
