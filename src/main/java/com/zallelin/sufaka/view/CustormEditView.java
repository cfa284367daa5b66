/*
 * Pops up the soft keyboard whenever the window it sits in gains focus while this field already
 * holds focus.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框：所在窗口拿到焦点时，若它自己有焦点就弹出软键盘（用在弹出的输入窗里，弹出即可输入）。
 */
public class CustormEditView extends EditText {

    public CustormEditView(Context context) {
        super(context);
    }

    public CustormEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Checked on every window focus gain, so the keyboard comes back each time the window
        // regains focus with this field focused.
        if (hasWindowFocus && hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
