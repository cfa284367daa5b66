/*
 * A hub screen for password reset or ID recovery, opened from the login screen's reset button.
 * After the usual binding and title setup, it routes a click on the foundIdLayout view to
 * FoundIDActivity.
 */
package com.zallelin.sufaka.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.ActivityResetFoundPwdBinding;

public class ResetFoundPwdActivity extends BaseActivity implements View.OnClickListener {

    ActivityResetFoundPwdBinding resetFoundPwdBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the base class setup sees the content view.
        resetFoundPwdBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_found_pwd);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("重置密码或找回ID");
    }

    @Override
    public void onClick(View v) {
        // Only foundIdLayout is matched; clicks from any other view fall through the switch with
        // no effect.
        switch (v.getId()){
            case R.id.foundIdLayout:
                startActivity(new Intent(this,FoundIDActivity.class));
                break;
        }
    }
}
