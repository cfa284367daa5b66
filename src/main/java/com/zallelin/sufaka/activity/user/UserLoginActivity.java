/*
 * A login screen with its action bar hidden, acting as the entry to registration and to the reset
 * or recovery flow. initView hides the bar and attaches this activity to the register button.
 * onClick then maps the register and reset buttons to their screens by view id.
 */
package com.zallelin.sufaka.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.ActivityUserLoginBinding;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener {

    ActivityUserLoginBinding userLoginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_login);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        hideActionBar();
        userLoginBinding.registerBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a new activity on top of this one without finishing it, so back returns
        // to the login screen.
        switch (v.getId()){
            case R.id.registerBtn:
                startActivity(new Intent(this,UserRegisterActivity.class));
                break;
            case R.id.resetPwdBtn:
                startActivity(new Intent(this,ResetFoundPwdActivity.class));
                break;
        }
    }
}
