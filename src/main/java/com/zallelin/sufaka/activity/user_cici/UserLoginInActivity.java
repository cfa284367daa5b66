/*
 * Runs the login screen: it collects a merchant ID, phone number, password and, when one has been
 * shown, a captcha, then hands the checked input to the presenter. Three text watchers keep each
 * field's clear icon and the shared login button in step with what has been typed. The presenter
 * answers through the view callbacks: showCaptcha displays a Base64 image and reveals the captcha
 * row, and goMainActivity leaves the screen. Before a login request the password is encrypted with
 * AESHelper and sent with the static captchaKey and the JPush registration ID.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.MVPActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.RegisterActivity;
import com.zallelin.sufaka.presenter.ILoginActivityPresenter;
import com.zallelin.sufaka.presenter.impl.LoginActivityPresenter;
import com.zallelin.sufaka.uiview.ILoginActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

/**
 * Acts as the view for the presenter built in createPresenter, which is given this activity so it
 * can call back into showCaptcha and goMainActivity.
 */
public class UserLoginInActivity extends MVPActivity<ILoginActivityPresenter> implements ILoginActivityView {

    @BindView(R.id.shanghu_edtext)
    EditText shanghu_id;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.clearshanghu)
    ImageView  clearshanghu;

    @BindView(R.id.clearPhone)
    ImageView  clearPhone;

    @BindView(R.id.psd)
    EditText   psd;

    @BindView(R.id.captcha)
    EditText   captcha;//验证码

    @BindView(R.id.ll_ver_code)
    LinearLayout ll_ver_code;

    @BindView(R.id.line)
    View       line;

    @BindView(R.id.clearPsd)
    ImageView  clearPsd;

    @BindView(R.id.login_btn_forget)
    TextView   login_btn_forget;

    @BindView(R.id.login_btn_register)
    TextView   login_btn_register;

    @BindView(R.id.login_btn)
    Button   login_btn;

    @BindView(R.id.login_iv_captcha)
    ImageView   login_iv_captcha;

    /**
     * Read by login() and sent with the typed captcha; nothing in this class assigns it, and being
     * static it is shared by every instance of the activity.
     */
    public static String captchaKey;//验证码key

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The button stays disabled until at least one of merchant ID, phone or password has text;
        // the captcha field plays no part in this rule.
        login_btn.setEnabled(false);
        shanghu_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing into any one field enables the button; emptying a field disables it only
                // when the other two are also empty. For example, clearing the phone while the
                // password still holds "x" leaves the button enabled.
                if (s.length() > 0) {
                    login_btn.setEnabled(true);
                    clearshanghu.setVisibility(View.VISIBLE);
                }else {
                    clearshanghu.setVisibility(View.GONE);
                    if( phone.getText().toString().length() == 0 && psd.getText().toString().length() == 0) {
                        login_btn.setEnabled(false);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    login_btn.setEnabled(true);
                    clearPhone.setVisibility(View.VISIBLE);
                }else {
                    clearPhone.setVisibility(View.GONE);
                    if( shanghu_id.getText().toString().length() == 0 && psd.getText().toString().length() == 0) {
                        login_btn.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    login_btn.setEnabled(true);
                    clearPsd.setVisibility(View.VISIBLE);
                }else {
                    clearPsd.setVisibility(View.GONE);
                    if( shanghu_id.getText().toString().length() == 0 && phone.getText().toString().length() == 0) {
                        login_btn.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected ILoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter(this);
    }

    @Override
    public void showCaptcha(String captcha) {
        // The server sends the captcha image as Base64 text; if the bytes are not a valid image,
        // decodeByteArray returns null and the image view is left blank.
        byte[] decodedImageInBytes = Base64.decode(captcha, Base64.DEFAULT);
        Bitmap myImage = BitmapFactory.decodeByteArray(decodedImageInBytes, 0, decodedImageInBytes.length);
        login_iv_captcha.setImageBitmap(myImage);
        // Making the row visible is what makes the captcha mandatory, because login() checks this
        // visibility before it sends anything.
        ll_ver_code.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshCaptcha() {
        // The new image arrives later through showCaptcha, so tapping the picture swaps the
        // captcha without leaving the screen.
        presenter.getCaptcha("v1");
    }

    @Override
    public void goMainActivity() {
        startActivity(new Intent(this,MainActivity.class));
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }

    @OnClick({R.id.clearshanghu,R.id.clearPhone,R.id.clearPsd,R.id.login_iv_captcha,R.id.login_btn,R.id.login_btn_register,R.id.login_btn_forget})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearshanghu:
                // Setting empty text fires the field's watcher, which hides this icon and may
                // disable the login button.
                shanghu_id.setText("");
                break;
            case R.id.clearPhone:
                phone.setText("");
                break;
            case R.id.clearPsd:
                psd.setText("");
                break;
            case R.id.login_iv_captcha:
                refreshCaptcha();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_btn_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;

            case R.id.login_btn_forget:
                startActivity(new Intent(this,ResetPassWordActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        shanghu_id.getText().toString().trim();
        String phone_Str = phone.getText().toString().trim();
        String password_Str = psd.getText().toString().trim();
        String captcha_Str = captcha.getText().toString().trim();
        if (!StrHelper.verPhone(phone_Str)){
            ToastUtil.showToast("登录账号有误");
            return;
        }
        if (TextUtils.isEmpty(password_Str)) {
            ToastUtil.showToast("密码不能为空");
        }else if ( password_Str.length() > 12 || password_Str.length() < 6) {
            ToastUtil.showToast("密码应该为6~12位");
        }else if (!StrHelper.verPsd(password_Str)){
            ToastUtil.showToast("密码格式不对");
        }else {
            // The captcha is required only once the captcha row has been shown; before that an
            // empty captcha_Str is sent as it is.
            if (ll_ver_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(captcha_Str)) {
                ToastUtil.showToast("验证码不能为空");
            }else {
                // The device's JPush registration ID is passed to the presenter as the last login
                // argument.
                String aliasRegister = JPushInterface.getRegistrationID(UserLoginInActivity.this);
                AESHelper aesHelper = new AESHelper();
                // Only the encrypted form of the password goes to the presenter; the plain text
                // stays inside this method.
                String enPassWord = aesHelper.encrypt(password_Str);
                presenter.login(phone_Str,enPassWord,captcha_Str,captchaKey,aliasRegister);
                Log.i("login == > ",""+phone_Str);
                Log.i("login == > ",""+captcha_Str);
                Log.i("login == > ",""+captchaKey);
                Log.i("login == > ",""+aliasRegister);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view references once the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
