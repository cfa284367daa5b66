/*
 * Short toast shown with the caller's context (used by the poster save screens).
 */
package com.zallelin.sufaka.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
