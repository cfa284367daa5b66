/*
 * Drives the password-reset screen. Tapping the code button validates the phone number, disables
 * the button, starts a once-per-second countdown and asks the presenter for a reset SMS code. The
 * timer thread posts message 3, which MyHandler turns into updateVerCode on the main thread to
 * decrement time and redraw or restore the button. When the presenter calls showVerCode, a captcha
 * dialog is shown or refreshed, and its submit passes phone, captchaKey and the typed code back to
 * the presenter. findPsd validates the fields and sends the encrypted new password;
 * goLoginActivity just closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityForgetBinding;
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

public class ForgetActivity extends MVPActivity<IRegisterActivityPresenter> implements IRegisterActivityView, View.OnClickListener {
    /**
     * Seconds left in the countdown; set back to 60 when it reaches zero so the next request
     * starts from the full count.
     */
    private int time = 60;//点击获取验证码之后的倒计时
    /**
     * Built during construction on the main thread, so its messages are handled there even when
     * the timer thread sends them.
     */
    private MyHandler handler = new MyHandler(ForgetActivity.this);
    private ActivityForgetBinding view;
    private String phone;
    private Timer timer;
    private TimerTask timerTask;
    private DialogVerCode dialogVerCode;
    /**
     * Public and static, so code outside this class can assign it; the dialog submit sends
     * whatever value it holds at tap time.
     */
    public static String captchaKey;


    @Override
    protected IRegisterActivityPresenter createPresenter() {
        return new RegisterActivityPresenter(this);
    }

    private void runTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
            }
        };
        // First tick after 100 ms, then every 1000 ms; with time at 60, the first message shows
        // "59 S".
        timer.schedule(timerTask, 100, 1000);
    }

    private void sendSMS() {
        phone = view.phone.getText().toString();
        // On an invalid number nothing is disabled and no timer starts, so the button stays
        // usable.
        if (StrHelper.verPhone(phone)) {
            view.btnVerCode.setClickable(false);
            view.btnVerCode.setEnabled(false);
            runTimer();
            // Sent after the timer starts, so the countdown runs whether or not the request
            // succeeds.
            presenter.resetPwdSmsCode(phone,"","");
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_forget);

        initView();
    }

    @Override
    protected void initView() {
        setTitle("找回密码");
        dialogVerCode = new DialogVerCode();
        dialogVerCode.setOnClickListener(new DialogVerCode.DialogVerCodeOnClickListener() {
            @Override
            public void onClick(String verCode) {
                // phone is the value captured by the last sendSMS call, not the current text of
                // the field.
                presenter.resetPwdSmsCode(phone, captchaKey, verCode);
                dialogVerCode.dismiss();
            }

            @Override
            public void refreshVerCode() {
                presenter.getCaptcha("v1");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearPhone:
                view.phone.setText("");
                break;
            case R.id.btn_verCode:
                sendSMS();
                break;
            case R.id.clearPsd:
                view.psd.setText("");
                break;
            case R.id.forget_btn:
                findPsd();
                break;
        }
    }

    //找回密码
    private void findPsd() {
        String phone = view.phone.getText().toString();
        String sms = view.sms.getText().toString();
        String psd = view.psd.getText().toString();

        // Checks run in order and stop at the first failure, so only one toast shows; an empty
        // phone with an empty code reports only the phone error.
        if (!StrHelper.verPhone(phone)) {
            ToastUtil.showToast("手机号码信息不正确");
        } else if (TextUtils.isEmpty(sms)) {
            ToastUtil.showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtil.showToast("密码不能为空");
        } else if (!StrHelper.verPsd(psd)) {
            ToastUtil.showToast("密码格式不对");
        } else {
            // Only the password is encrypted; the phone and SMS code go as typed.
            presenter.resetPwd(phone, new AESHelper().encrypt(psd), sms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(3);
        handler.removeCallbacks(null);
        // Cancelling both here stops further ticks from posting messages once the screen is gone.
        if (timerTask != null)
            timerTask.cancel();
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void goLoginActivity() {
        finish();
    }

    /**
     * Static with a weak reference, so a queued message does not keep a destroyed activity alive;
     * messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        //对象的弱引用
        private final WeakReference<ForgetActivity> mActivity;

        public MyHandler(ForgetActivity activity) {
            mActivity = new WeakReference<ForgetActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                switch (msg.what) {
                    case 3:
                        mActivity.get().updateVerCode();
                        break;
                }
            }
        }
    }

    //获取验证码刷新
    private void updateVerCode() {
        // After 60 ticks, time reaches 0 and the else branch stops the timer, restores the label
        // and clickability, and resets time to 60.
        if (view.btnVerCode.isClickable())
            return;
        time--;
        if (time > 0) {
            view.btnVerCode.setEnabled(false);
            view.btnVerCode.setText(time + " S");
            view.btnVerCode.setTextSize(14);
        } else {
            timer.cancel();
            timerTask.cancel();
            view.btnVerCode.setText("获取验证码");
            view.btnVerCode.setEnabled(true);
            view.btnVerCode.setTextSize(14);
            view.btnVerCode.setClickable(true);
            time = 60;
        }
    }

    @Override
    public void showVerCode(String verCode) {
        // A visible dialog only swaps in the new captcha. Otherwise the captcha string is passed
        // as the "captcha" argument before showing.
        if (dialogVerCode.isVisible()) {
            dialogVerCode.refreshVerCode(verCode);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("captcha", verCode);
            dialogVerCode.setArguments(bundle);
            dialogVerCode.show(getSupportFragmentManager(), "RegisterAndFindPsdActivity");
        }
    }

}
