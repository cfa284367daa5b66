/*
 * Callback that receives the inflated custom layout so the caller can bind its views.
 */
package com.zallelin.sufaka.view.wheel;

import android.view.View;

/**
 * 自定义布局的回调：选择器把调用方给的布局填好后交给它，由调用方绑定布局里的按钮等。
 */
public interface CustomListener {
    void customLayout(View v);
}
