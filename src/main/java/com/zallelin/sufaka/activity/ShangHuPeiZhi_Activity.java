/*
 * Merchant configuration menu with five entries, each opening another screen. When the launching
 * Intent carries frist_yd "1", the activity runs as a first-time guide. In that mode a tip overlay
 * hides the menu, the back key is swallowed, NoClickBack is called, and tapping the tip opens
 * CardSettingActivity and closes this screen. Otherwise the menu is shown and back simply finishes
 * the activity.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;

public class ShangHuPeiZhi_Activity  extends BaseActivity {

    @BindView(R.id.me_btn_v1)
    LinearLayout me_btn_v1;
    @BindView(R.id.me_btn_v2)
    LinearLayout me_btn_v2;
    @BindView(R.id.me_btn_v3)
    LinearLayout me_btn_v3;
    @BindView(R.id.me_btn_v4)
    LinearLayout me_btn_v4;
    @BindView(R.id.me_btn_v5)
    LinearLayout me_btn_v5;
    /**
     * These three views are looked up by hand in onCreate rather than through ButterKnife.
     */
    LinearLayout me_btn_v1_tips_bg;
    ImageView me_btn_v1_tips;
    ScrollView layout_line;
    /**
     * Stays null when the extra is missing, which every check treats as "not in guide mode"
     * because "1".equals is used.
     */
    private String frist_yd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shanghupeizhi_activity);
        ButterKnife.bind(this);
        me_btn_v1_tips_bg = (LinearLayout) findViewById(R.id.me_btn_v1_tips_bg);
        me_btn_v1_tips = (ImageView) findViewById(R.id.tips_bg);
        layout_line = (ScrollView) findViewById(R.id.layout_line);
        // Must run before initView and isFristYD, because both read frist_yd.
        getParams_2();
        initView();
        isFristYD();
    }

    /**
     * 判断新手引导
     */
    public void isFristYD() {
        if ("1".equals(frist_yd)) {
            me_btn_v1_tips_bg.setVisibility(View.VISIBLE);
            layout_line.setVisibility(View.GONE);
            me_btn_v1_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ShangHuPeiZhi_Activity.this, CardSettingActivity.class));
                    finish();
                }
            });
        }else{
            me_btn_v1_tips_bg.setVisibility(View.GONE);
            layout_line.setVisibility(View.VISIBLE);
        }
    }

    private void getParams_2() {
        // intent is inherited from BaseActivity; if it is null, or has no frist_yd extra, frist_yd
        // keeps its default.
        if (intent != null) {
            if (intent.hasExtra("frist_yd")) {
                frist_yd = intent.getStringExtra("frist_yd");
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("商户配置");
        if ("1".equals(frist_yd)) {
            NoClickBack();
        }
    }

    @OnClick({R.id.me_btn_v1, R.id.me_btn_v2, R.id.me_btn_v3, R.id.me_btn_v4, R.id.me_btn_v5})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.me_btn_v1: {
                startActivity(new Intent(ShangHuPeiZhi_Activity.this, CardSettingActivity.class));
            }
            break;
            case R.id.me_btn_v2: {
                startActivity(new Intent(ShangHuPeiZhi_Activity.this, SimpleListActivity.class).putExtra("type", 3));
            }
            break;
            case R.id.me_btn_v3: {
                startActivity(new Intent(ShangHuPeiZhi_Activity.this, SimpleListActivity.class).putExtra("type", 2));
            }
            break;
            case R.id.me_btn_v4: {
                // Opens SetAdminPsdActivity only when isManagePwdSet is "1"; any other value opens
                // UpdateAdminPsdActivity instead.
                if ("1".equals(MyApplication.getInstance().isManagePwdSet)) {
                    startActivity(new Intent(ShangHuPeiZhi_Activity.this, SetAdminPsdActivity.class));
                } else {
                    startActivity(new Intent(ShangHuPeiZhi_Activity.this, UpdateAdminPsdActivity.class));
                }
            }
            break;
            case R.id.me_btn_v5: {
                startActivity(new Intent(ShangHuPeiZhi_Activity.this, ShangHuGongGaoActivity.class));
            }
            break;
        }
    }

    public void showTips() {
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {

            // In guide mode, returning true consumes the back key, so the user cannot leave until
            // the tip is tapped.
            if ("1".equals(frist_yd)) {
                return true;
            } else {
                // Outside guide mode, back finishes the screen itself and reports the key as not
                // handled.
                finish();
                return false;
            }
        }
        // Keys other than back go to the normal handling.
        return super.onKeyDown(keycode, event);
    }

}
