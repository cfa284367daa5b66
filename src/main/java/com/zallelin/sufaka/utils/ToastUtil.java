/*
 * Short toasts. showToast needs no context: it shows through the application instance, so
 * presenters and callbacks can use it as well as screens.
 */
package com.zallelin.sufaka.utils;

import android.content.Context;
import android.widget.Toast;

import com.zallelin.sufaka.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
