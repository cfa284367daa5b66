/*
 * Registration screen: the user enters a phone number, an SMS code and a password, then submits
 * them through the presenter. Requesting an SMS code starts a java.util.Timer that counts down
 * from 60 seconds. The timer posts to a main-thread Handler, which updates the code button and
 * re-enables it at zero. A picture captcha dialog can be shown by the presenter through
 * showVerCode. Its confirm callback repeats the SMS request with captchaKey and the entered code,
 * and its refresh callback asks for a new captcha.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityRegisterBinding;
import com.zallelin.sufaka.dialog.DialogVerCode;
import com.zallelin.sufaka.presenter.IRegisterActivityPresenter;
import com.zallelin.sufaka.presenter.impl.RegisterActivityPresenter;
import com.zallelin.sufaka.uiview.IRegisterActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */

public class RegisterActivity extends MVPActivity<IRegisterActivityPresenter> implements IRegisterActivityView, View.OnClickListener {
    private ActivityRegisterBinding view;
    /**
     * Seconds left in the countdown; decremented on the timer thread and read on the main thread,
     * then reset to 60 when it reaches zero.
     */
    private int time = 60;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Static and public, so it keeps the last captcha key across instances; this class only reads
     * it.
     */
    public static String captchaKey;
    private DialogVerCode dialogVerCode;
    private String phone;
    /**
     * The handler is created with the activity, so it is ready before runTimer can post to it.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive; once
     * the activity is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<RegisterActivity> mActivity;

        public MyHandler(RegisterActivity activity) {
            mActivity = new WeakReference<RegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                switch (msg.what) {
                    // Matches the 0X03 that runTimer sends each tick.
                    case 3:
                        mActivity.get().updateVerCode();
                        break;
                }
            }
        }
    }

    @Override
    protected IRegisterActivityPresenter createPresenter() {
        return new RegisterActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initView();
    }

    /**
     * First tick after 100 ms, then one every second; each tick decrements time and posts to the
     * main thread, because views cannot be touched from the timer thread.
     */
    private void runTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 0X03;
                handler.sendMessage(msg);
            }
        };
        // Starting at 60, the first message shows "59 S"; the sixtieth tick brings time to 0 and
        // updateVerCode resets the button.
        timer.schedule(timerTask, 100, 1000);
    }

    @Override
    protected void initView() {
        setTitle("注册");
        view.btnProtocol.setText(Html.fromHtml("<font color=#666666>点击注册，表示同意</font><font color=#3482FF>《极速会员卡服务协议》</font>"));
        // Stays disabled until either the phone or the password field has text.
        view.registerBtn.setEnabled(false);
        dialogVerCode = new DialogVerCode();
        dialogVerCode.setOnClickListener(new DialogVerCode.DialogVerCodeOnClickListener() {
            @Override
            public void onClick(String verCode) {
                // Resends the SMS request, this time with the captcha key and the code typed into
                // the dialog.
                presenter.registerSmsCode(phone, captchaKey, verCode);
                dialogVerCode.dismiss();
            }

            @Override
            public void refreshVerCode() {
                presenter.getCaptcha("v1");
            }
        });
        view.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Either field being non-empty enables the button; it is disabled only when both
                // are empty.
                if (charSequence.length() > 0) {
                    view.registerBtn.setEnabled(true);
                    view.clearPhone.setVisibility(View.VISIBLE);
                } else {
                    view.clearPhone.setVisibility(View.GONE);
                    if (view.psd.getText().toString().length() == 0)
                        view.registerBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        view.psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    view.registerBtn.setEnabled(true);
                    view.clearPsd.setVisibility(View.VISIBLE);
                } else {
                    view.clearPsd.setVisibility(View.GONE);
                    if (view.phone.getText().toString().length() == 0)
                        view.registerBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearPhone:
                this.view.phone.setText("");
                break;

            case R.id.btn_verCode:
                sendSMS();
                break;
            case R.id.clearPsd:
                this.view.psd.setText("");
                break;
            case R.id.register_btn:
                register();
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(this, WebViewAty.class).putExtra("url", MyApplication.getInstance().registerProtocolUrl).putExtra("title", "协议"));
                break;
        }
    }

    private void sendSMS() {
        phone = view.phone.getText().toString();
        if (StrHelper.verPhone(phone)) {
            // The button stays blocked until updateVerCode re-enables it at the end of the
            // countdown.
            view.btnVerCode.setClickable(false);
            view.btnVerCode.setEnabled(false);
            runTimer();
            // The first request carries no captcha key or code.
            presenter.registerSmsCode(phone, "", "");
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }

    private void register() {
        String phone = view.phone.getText().toString();
        String sms = view.sms.getText().toString();
        String psd = view.psd.getText().toString();

        // Checks run in order and only the first failure is shown; for example, a valid phone with
        // an empty SMS code shows only the SMS message.
        if (!StrHelper.verPhone(phone)) {
            ToastUtil.showToast("手机号码信息不正确");
        } else if (TextUtils.isEmpty(sms)) {
            ToastUtil.showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtil.showToast("密码不能为空");
        } else if (!StrHelper.verPsd(psd)) {
            ToastUtil.showToast("密码格式不对");
        } else {
            // Only the password is encrypted with AESHelper; phone and SMS code are sent as typed.
            presenter.register(phone, new AESHelper().encrypt(psd), sms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks post after the screen is gone.
        if (timerTask != null) timerTask.cancel();
        if (timer != null) timer.cancel();
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
    }

    //注册成功
    @Override
    public void goLoginActivity() {
        // Registration success simply closes this screen, returning to whatever screen launched
        // it.
        finish();
    }

    /**
     * 更新验证码按钮的倒计时
     */
    private void updateVerCode() {
        if (view.btnVerCode.isClickable())
            return;
        time--;
        // Any positive value keeps the button disabled and shows the remaining seconds.
        if (time > 0) {
            view.btnVerCode.setEnabled(false);
            view.btnVerCode.setText(time + " S");
            view.btnVerCode.setTextSize(14);
        } else {
            // Cancelling stops further ticks; time is reset so the next sendSMS counts from 60
            // again.
            timer.cancel();
            timerTask.cancel();
            view.btnVerCode.setText("获取验证码");
            view.btnVerCode.setEnabled(true);
            view.btnVerCode.setTextSize(14);
            view.btnVerCode.setClickable(true);
            time = 60;
        }
    }

    /**
     * 显示图形验证码
     **/
    @Override
    public void showVerCode(String verCode) {
        // A dialog already on screen only swaps in the new captcha, while a hidden one gets it
        // through its arguments before being shown.
        if (dialogVerCode.isVisible()) dialogVerCode.refreshVerCode(verCode);
        else {
            Bundle bundle = new Bundle();
            bundle.putString("captcha", verCode);
            dialogVerCode.setArguments(bundle);
            dialogVerCode.show(getSupportFragmentManager(), "RegisterAndFindPsdActivity");
        }
    }
}
