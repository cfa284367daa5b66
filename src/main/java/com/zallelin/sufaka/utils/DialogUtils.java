/*
 * Singleton that keeps at most one TwoBtnDialog open through this class. showTwoBtnDialog
 * dismisses any dialog it still holds, then builds and shows a new one with the given texts and
 * listener. The dismiss listener clears the held reference and forwards the event to the caller's
 * dialogDismiss. The instance lives for the whole process, so the held dialog may belong to a
 * Context from an earlier call.
 */
package com.zallelin.sufaka.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.zallelin.sufaka.view.dialog.TwoBtnDialog;

public class DialogUtils {

    private DialogUtils() {
    }

    public static final DialogUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TwoBtnDialog twoBtnDialog;

    /**
     * 两个按钮显示对话框的方式
     *
     * @param context       上下文
     * @param titile        标题
     * @param subTitle      子标题
     * @param leftText      左边按钮文本
     * @param rightText     右边按钮文本
     * @param dialogBtnClickListener 对话框按键事件监听
     */
    public void showTwoBtnDialog(Context context, String titile, String subTitle,
                                 String leftText, String rightText,
                                 final TwoBtnDialog.DialogBtnClickListener dialogBtnClickListener) {
        // Dismissing the previous dialog also fires that dialog's own dismiss listener, which
        // calls its caller's dialogDismiss.
        if (twoBtnDialog != null) {
            twoBtnDialog.dismiss();
            twoBtnDialog = null;
        }
        twoBtnDialog = new TwoBtnDialog(context);
        twoBtnDialog.setTitle(titile);
        twoBtnDialog.setSubTitleTextView(subTitle);
        twoBtnDialog.setDialogBtnClickListener(dialogBtnClickListener);
        twoBtnDialog.setLeftTextView(leftText);
        twoBtnDialog.setRightTextView(rightText);
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a dismiss callback from an older dialog from clearing
                // the reference to a newer one.
                if (twoBtnDialog == dialog) {
                    twoBtnDialog = null;
                }
                // Runs on every dismissal, including one caused by a later call to this method, so
                // dialogDismiss must cope with being called in that case.
                dialogBtnClickListener.dialogDismiss();
            }
        });
        twoBtnDialog.showDialog();
    }

    /**
     * 创建静态内部实例类
     */
    private static class SingletonHolder {
        private static final DialogUtils INSTANCE = new DialogUtils();
    }

}
