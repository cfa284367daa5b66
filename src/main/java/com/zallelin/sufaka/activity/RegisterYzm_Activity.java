/*
 * Registration, SMS-code step (after RegisterActivity_New): the user enters the phone number and
 * asks for a code (RegisterActivityPresenter.registerSmsCode; when the backend wants a picture
 * captcha first, the presenter calls showVerCode and the request is repeated with the captcha).
 * The code button counts down 60 s. "下一步" checks the phone and the code and goes on to
 * RegisterPsd_Activity, which reads no extras.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.user_cici.RegisterPsd_Activity;
import com.zallelin.sufaka.dialog.DialogVerCode;
import com.zallelin.sufaka.presenter.IRegisterActivityPresenter;
import com.zallelin.sufaka.presenter.impl.RegisterActivityPresenter;
import com.zallelin.sufaka.uiview.IRegisterActivityView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

/**
 * 注册 - 短信验证码
 */
public class RegisterYzm_Activity extends MVPActivity<IRegisterActivityPresenter> implements IRegisterActivityView, View.OnClickListener {

    private EditText phoneView;
    private EditText smsView;
    private TextView verCodeBtn;
    private DialogVerCode dialogVerCode;
    private CountDownTimer countDownTimer;
    /**
     * The number read at the last code-button tap; the captcha dialog's click handler sends this
     * value, so edits made to the phone field afterwards are not used for the captcha request.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run after setContentView, because every findViewById in it needs the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_yzm);
        initView();
    }

    @Override
    protected IRegisterActivityPresenter createPresenter() {
        return new RegisterActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("注册");
        phoneView = (EditText) findViewById(R.id.phone);
        smsView = (EditText) findViewById(R.id.sms);
        verCodeBtn = (TextView) findViewById(R.id.btn_verCode);
        verCodeBtn.setOnClickListener(this);
        findViewById(R.id.register_btn_new).setOnClickListener(this);
        // One dialog instance is created and reused, so showVerCode can ask isVisible whether to
        // refresh the open dialog or show it again.
        dialogVerCode = new DialogVerCode();
        dialogVerCode.setOnClickListener(new DialogVerCode.DialogVerCodeOnClickListener() {
            @Override
            public void onClick(String verCode) {
                // 带图形验证码重新请求短信; captchaKey 由 RegisterActivityPresenter.getCaptcha 存放
                presenter.registerSmsCode(phone, RegisterActivity.captchaKey, verCode);
                // Dismissing after the request means a later showVerCode finds the dialog hidden
                // and shows it again with fresh arguments.
                dialogVerCode.dismiss();
            }

            @Override
            public void refreshVerCode() {
                // The "v1" argument is passed to the presenter unchanged.
                presenter.getCaptcha("v1");
            }
        });
        // The timer runs 60000 ms with a tick every 1000 ms, and it is created once and restarted
        // on each valid tap.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows "59 S".
                verCodeBtn.setText(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                verCodeBtn.setText("获取验证码");
                // The button is re-enabled only here, so it stays disabled for the full countdown
                // after a tap.
                verCodeBtn.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verCode:
                // Stored in the field so the captcha dialog's click handler can resend the request
                // for the same number.
                phone = phoneView.getText().toString();
                if (StrHelper.verPhone(phone)) {
                    // Disabling the button before starting the timer stops a second tap from
                    // starting another countdown and request while one is running.
                    verCodeBtn.setEnabled(false);
                    countDownTimer.start();
                    // The first request carries empty strings for the captcha key and code.
                    presenter.registerSmsCode(phone, "", "");
                } else {
                    ToastUtil.showToast("请输入正确的手机号码");
                }
                break;
            case R.id.register_btn_new:
                // This checks the field's current text, not the stored phone.
                if (!StrHelper.verPhone(phoneView.getText().toString())) {
                    ToastUtil.showToast("手机号码信息不正确");
                } else if (TextUtils.isEmpty(smsView.getText().toString())) {
                    ToastUtil.showToast("验证码不能为空");
                } else {
                    startActivity(new Intent(this, RegisterPsd_Activity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示图形验证码
     */
    @Override
    public void showVerCode(String verCode) {
        // An open dialog only gets its image refreshed; a hidden one receives the captcha under
        // the "captcha" argument key and is shown.
        if (dialogVerCode.isVisible()) {
            dialogVerCode.refreshVerCode(verCode);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("captcha", verCode);
            dialogVerCode.setArguments(bundle);
            // The tag names the dialog fragment in the support fragment manager.
            dialogVerCode.show(getSupportFragmentManager(), "RegisterYzm_Activity");
        }
    }

    @Override
    public void goLoginActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish no longer touch verCodeBtn once
        // the activity is destroyed.
        countDownTimer.cancel();
    }
}
