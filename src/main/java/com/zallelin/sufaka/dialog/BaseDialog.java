/*
 * Base of the app's own dialogs (prompt, picture captcha): a support DialogFragment without a
 * title bar whose owner can hear when it is dismissed, however that happens (button, back key,
 * touch outside).
 */
package com.zallelin.sufaka.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

public class BaseDialog extends DialogFragment {

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss(dialog);
        }
    }

    public interface DismissListener {
        void onDialogDismiss(DialogInterface dialog);
    }
}
