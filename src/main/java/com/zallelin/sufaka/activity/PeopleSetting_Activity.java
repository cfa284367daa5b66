/*
 * Personal settings screen that shows the signed-in user's name and mobile, read from the
 * MyApplication singleton. Clicks route to logout and to the password, guide and about screens.
 * Tapping the icon opens a prompt with the same name and mobile, which either button dismisses.
 * onShow1 separately builds a guide overlay on the main activity.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.fragment.MeFragment_ByCiCi;
import com.zallelin.sufaka.higuide.GuideUtils;
import com.zallelin.sufaka.higuide.HiGuide;
import com.zallelin.sufaka.higuide.Overlay;
import com.zallelin.sufaka.utils.AppManager;

/**
 * 个人设置
 */

public class PeopleSetting_Activity extends BaseActivity  implements View.OnClickListener,
        DialogPrompt.PromptOnClickListener{

    /**
     * Holds the prompt opened from the icon so that confirm and cancel can dismiss it. It is
     * assigned before its listener is set, so those callbacks always see it non-null.
     */
    private DialogPrompt dialogPrompt;
    @BindView(R.id.labelIcon)
    ImageView labelIcon;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("个人设置");
        ((TextView) findViewById(R.id.qy_name)).setText(MyApplication.getInstance().userName);
        ((TextView) findViewById(R.id.phoneName)).setText(MyApplication.getInstance().mobile);

        labelIcon.setOnClickListener(this);

    }

    /**
     * 退出登录
     */
    public void logout() {
        // Every activity is finished first, so the login screen starts as the only one left.
        AppManager.getAppManager().finishAllActivity(true);
        Intent mIntentLogin = new Intent(MyApplication.getInstance(), LoginActivity.class);
        // Needed because the start goes through the application context, which has no activity
        // task to join.
        mIntentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(mIntentLogin);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:   //退出登录
                logout();
                break;
            case R.id.me_btn_v8: {   //修改密码
                startActivity(new Intent(this, UpdateUsrPsdActivity.class));
                break;
            }

            case R.id.me_btn_v9: {   //操作指南
                startActivity(new Intent(this, OperateDetailActivity.class));
                break;
            }

            case R.id.me_btn_v10: {   //关于速发卡
                startActivity(new Intent(this, AboutSuFaKaActivity.class));
                break;
            }
            case R.id.labelIcon:
                // The prompt text stacks a label, the user name and the mobile on three lines.
                dialogPrompt = new DialogPrompt("用户昵称\n"+MyApplication.getInstance().userName+"\n"+MyApplication.getInstance().mobile, true);
                dialogPrompt.setPromptOnClickListener(this);
                dialogPrompt.show(getSupportFragmentManager(),"TEST");
                break;
        }
    }


    /**
     * Depends on the static MainActivity.MainActivity and MeFragment_ByCiCi.view already being
     * set. It highlights meBtnV8 with offsets converted from dp. Tapping the highlight opens
     * ShangHuPeiZhi_Activity with frist_yd set to "1" and closes the main activity.
     */
    public void onShow1() {
        // 指引提示
        HiGuide guide = new HiGuide(MainActivity.MainActivity);
        guide.addHightLight(MeFragment_ByCiCi.view.meBtnV8, new int[]{dp2px(60), dp2px(8)}, 35, new Overlay.Tips(
                R.layout.layout_tips, 1, 4, null))
                .touchDismiss(false).addHightLightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.MainActivity, ShangHuPeiZhi_Activity.class).putExtra("frist_yd", "1"));
                MainActivity.MainActivity.finish();
            }
        }).show();
    }

    /**
     * The cast truncates toward zero, so a converted value of 90.75 becomes 90.
     */
    private int dp2px(float dp) {
        return (int) GuideUtils.dp2px(this, dp);
    }

    @Override
    public void confirm() {
        dialogPrompt.dismiss();
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }
}
