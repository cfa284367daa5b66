/*
 * Signs a user in with a phone number and password, adding a captcha field once the server
 * supplies a captcha image; the layout is activity_login_new. Watchers set up in initView tie the
 * login button's enabled state to whether either input holds text. The login button triggers
 * ordered local validation, then hands the phone, the AES-encrypted password, the captcha, the
 * static captchaKey and the JPush registration ID to LoginActivityPresenter. Callbacks from the
 * presenter either show the captcha row through showCaptcha or open MainActivity through
 * goMainActivity. login() decides whether a captcha is needed from that row's visibility.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityLoginNewBinding;
import com.zallelin.sufaka.presenter.ILoginActivityPresenter;
import com.zallelin.sufaka.presenter.impl.LoginActivityPresenter;
import com.zallelin.sufaka.uiview.ILoginActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

/**
 * 登录界面
 */

public class LoginActivity_New extends MVPActivity<ILoginActivityPresenter> implements ILoginActivityView, View.OnClickListener {

    private ActivityLoginNewBinding view;
    /**
     * Static and public, so its value is shared by every instance; it is null until assigned, and
     * login() sends it as is.
     */
    public static String captchaKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView depends on the binding, so it must be created first.
        view = DataBindingUtil.setContentView(this, R.layout.activity_login_new);
        initView();
    }

    @Override
    public void showCaptcha(String captcha) {
        // The Base64 text is turned back into image bytes and decoded with BitmapFactory for
        // display.
        byte[] decodedImageInBytes = Base64.decode(captcha, Base64.DEFAULT);
        Bitmap myImage = BitmapFactory.decodeByteArray(decodedImageInBytes, 0, decodedImageInBytes.length);
        view.loginIvCaptcha.setImageBitmap(myImage);
        // This visibility change is the only thing that makes login() demand a captcha.
        findViewById(R.id.ll_ver_code).setVisibility(View.VISIBLE);
        findViewById(R.id.line).setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshCaptcha() {
        // A tap on the captcha image lands here; the new image returns through showCaptcha.
        presenter.getCaptcha("v1");
    }

    @Override
    public void goMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() keeps this screen off the back stack after a successful login.
        finish();
    }


    @Override
    protected ILoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter(LoginActivity_New.this);
    }

    @Override
    protected void initView() {
        // Disabled at start since neither field has text yet.
        view.loginBtn.setEnabled(false);

        view.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the phone field enables the button. Emptying it disables the button
                // only if the password is empty too, so phone "" with password "12" leaves it
                // enabled.
                if (s.length() > 0) {
                    view.loginBtn.setEnabled(true);
                    view.clearPhone.setVisibility(View.VISIBLE);
                } else {
                    view.clearPhone.setVisibility(View.GONE);
                    String etStr = view.psd.getText().toString();
                    if (etStr.length() == 0)
                        view.loginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        view.psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule from the password side: the button is disabled only when both inputs
                // are empty.
                if (s.length() > 0) {
                    view.loginBtn.setEnabled(true);
                    view.clearPsd.setVisibility(View.VISIBLE);
                } else {
                    view.clearPsd.setVisibility(View.GONE);
                    String etStr = view.phone.getText().toString();
                    if (etStr.length() == 0)
                        view.loginBtn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.clearPhone:
                view.phone.setText("");
                break;
            case R.id.clearPsd:
                view.psd.setText("");
                break;
            case R.id.login_iv_captcha:
                refreshCaptcha();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_btn_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    private void login() {
        String phone = view.phone.getText().toString();
        String psd = view.psd.getText().toString();
        String captcha = view.captcha.getText().toString();

        // Validation stops at the first failing check with a toast, and nothing reaches the
        // presenter in that case.
        if (!StrHelper.verPhone(phone)) {
            ToastUtil.showToast("手机号码有误");
            return;
        }

        if (TextUtils.isEmpty(psd)) {
            ToastUtil.showToast("密码不能为空");
            return;
        }

        // Accepted lengths are 6 through 12 inclusive, so "abcde" (5) is rejected and a
        // 12-character password passes.
        if (psd.length() > 12 || psd.length() < 6) {
            ToastUtil.showToast("密码应该为6~12位");
            return;
        }

        if (!StrHelper.verPsd(psd)) {
            ToastUtil.showToast("密码格式不对");
            return;
        }

        // An empty captcha is rejected only while the captcha row is visible.
        if (findViewById(R.id.ll_ver_code).getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showToast("验证码不能为空");
                return;
            }
        }

        String myRegistration = JPushInterface.getRegistrationID(this);
        // The password is passed only in encrypted form, and captchaKey can be null if no captcha
        // was ever issued.
        presenter.login(phone, new AESHelper().encrypt(psd), captcha, captchaKey, myRegistration);
        // Appending "" makes a null captchaKey log as the text "null".
        Log.i("captchaKey == ", captchaKey + "");
    }

}
