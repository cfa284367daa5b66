/*
 * A registration form. initView sets the title and makes this activity the listener for the
 * address selector's middle view. It also turns the password field into a masked input capped at
 * 12 characters. Clicking that middle view shows a toast that names address selection.
 */
package com.zallelin.sufaka.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.ActivityUserRegisterBinding;
import com.zallelin.sufaka.utils.ToastUtil;

public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {

    ActivityUserRegisterBinding userRegisterBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_register);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("注册");
        userRegisterBinding.selectAddressLayout.setMidViewOnClickListener(this);
        // The text class flag combined with the password variation makes the field mask its input;
        // the variation alone carries no input class.
        userRegisterBinding.userPasswordLayout.setMidEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        userRegisterBinding.userPasswordLayout.setMidEditMaxLength(12);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Matched by the id of the selector's middle view, so any other view with that id and
            // this listener would land here as well.
            case R.id.midTextView:
                ToastUtil.showToast("选择地址");
                break;
        }
    }

}
