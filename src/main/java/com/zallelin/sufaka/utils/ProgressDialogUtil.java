/*
 * Keeps one static MyProgressDialog. show replaces any dialog currently showing with a new one for
 * the given context, and close dismisses it and drops the reference.
 */
package com.zallelin.sufaka.utils;

import android.content.Context;

import com.zallelin.sufaka.view.MyProgressDialog;

public class ProgressDialogUtil {
    private static MyProgressDialog mProgressDialog;

    /**
     * 加载对话框是否可点击取消,点击返回键可取消 及加载动画上方文字显示
     *
     * @param context
     * @param cancelable
     * @param name
     */
    public static void show(Context context, boolean cancelable, String name) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new MyProgressDialog(context);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
        mProgressDialog.setLoadText(name);
    }

    /**
     * 关闭加载对话框
     */
    public static void close() {
        // A dialog that is held but no longer showing stays referenced; the next show simply
        // replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
