/*
 * Drives a step-by-step guide screen whose starting step comes from the "yd_type" intent extra.
 * onCreate reads that extra, looks up the background layout and the five step buttons, then
 * initView paints the matching background and attaches this activity as click listener to that
 * step's button only. onClick either moves to the next step in place (back_icon to wd_sy_icon,
 * wd_sy_icon to sy_kh_icon) or opens the target screen and finishes this one. The back key is
 * swallowed, so the guide can only be left through a step button.
 */
package com.zallelin.sufaka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallelin.sufaka.R;

public class YinDaoActivity extends Activity implements View.OnClickListener {

    private Button back_icon, wd_sy_icon, sy_kh_icon, sy_hygl_icon, sy_sy_icon;
    private String yd_type;
    private RelativeLayout bg_layou;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yindao_activity);
        // The order matters: yd_type must be read before initView branches on it, and initData
        // must find the views before initView uses them.
        getParams_2();
        initData();
        initView();
    }

    public void initData() {
        bg_layou = (RelativeLayout) this.findViewById(R.id.bg_layou);
        back_icon = (Button) this.findViewById(R.id.back_icon);
        wd_sy_icon = (Button) this.findViewById(R.id.wd_sy_icon);
        sy_kh_icon = (Button) this.findViewById(R.id.sy_kh_icon);
        sy_hygl_icon = (Button) this.findViewById(R.id.sy_hygl_icon);
        sy_sy_icon = (Button) this.findViewById(R.id.sy_sy_icon);
    }

    protected void initView() {
        // If yd_type is null or matches no branch, no listener is attached and the layout keeps
        // its default background, so no button reacts.
        if ("back_icon".equals(yd_type)) {
            bg_layou.setBackgroundResource(R.drawable.shpz_back_bg);
            // Only the current step's button gets a listener, so taps on the other buttons never
            // reach onClick.
            back_icon.setOnClickListener(this);
        } else if ("wd_sy_icon".equals(yd_type)) {
            bg_layou.setBackgroundResource(R.drawable.wd_sy_bg);
            wd_sy_icon.setOnClickListener(this);
        } else if ("sy_kh_icon".equals(yd_type)) {
            bg_layou.setBackgroundResource(R.drawable.sy_kh_bg);
            sy_kh_icon.setOnClickListener(this);
        } else if ("sy_hygl_icon".equals(yd_type)) {
            bg_layou.setBackgroundResource(R.drawable.sy_hygl_bg);
            sy_hygl_icon.setOnClickListener(this);
        } else if ("sy_sy_icon".equals(yd_type)) {
            bg_layou.setBackgroundResource(R.drawable.sy_sy_bg);
            sy_sy_icon.setOnClickListener(this);
        }
    }


    private void getParams_2() {
        yd_type = getIntent().getStringExtra("yd_type");
        Log.i(" == ", "yd_type");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                // Advances in place: back_icon leads to the wd_sy_icon step, whose button is armed
                // here so the next tap reaches the wd_sy_icon case.
                bg_layou.setBackgroundResource(R.drawable.wd_sy_bg);
                wd_sy_icon.setOnClickListener(this);
                break;
            case R.id.wd_sy_icon:
                bg_layou.setBackgroundResource(R.drawable.sy_kh_bg);
                sy_kh_icon.setOnClickListener(this);
                break;
            case R.id.sy_kh_icon:
                // The three final steps open their screen and call finish so the guide does not
                // stay on the back stack.
                startActivity(new Intent(this, KaiHuActivity.class));
                finish();
                break;
            case R.id.sy_hygl_icon:
                startActivity(new Intent(this, HYGLActivity.class));
                finish();
                break;
            case R.id.sy_sy_icon:
                startActivity(new Intent(this, CashActivity.class));
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 在这里处理返回键逻辑
        // 返回键代码为 KeyEvent.KEYCODE_BACK (keyCode == 4)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the system never finishes the activity from
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
