/*
 * Full-screen first-run guide whose single button starts the merchant configuration screen in
 * guide mode (frist_yd "1") and then finishes. The back key is swallowed only when the "isfer"
 * value saved in the "is" preferences equals "1".
 */
package com.zallelin.sufaka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zallelin.sufaka.R;

/**
 * 新手引导
 */
public class ShowTipsActivity extends Activity {
    private Button yd_btn ;// 引导按钮
    private String isfer ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature must be requested before content is set, which is why it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_tips);
        initView();
    }
    protected void initView() {
        SharedPreferences sp_is = getSharedPreferences("is", Context.MODE_PRIVATE);
        // Defaults to an empty string when nothing is stored, so back then behaves normally.
        isfer = sp_is.getString("isfer","");
        yd_btn = (Button) findViewById(R.id.yd_btn);
        yd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShowTipsActivity.this, ShangHuPeiZhi_Activity.class).putExtra("frist_yd", "1"));
                // Finishing here keeps this guide off the back stack behind the configuration
                // screen.
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            // When isfer is "1", returning true consumes the back key and the guide stays open.
            if ("1".equals(isfer)) {
                return true;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keycode, event);
    }
}
