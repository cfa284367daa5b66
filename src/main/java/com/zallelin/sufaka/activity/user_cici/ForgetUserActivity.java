/*
 * Resets an account password through phone verification, under the title 重置密码. btn_verCode
 * validates the phone, starts a 60-second countdown on the button and asks
 * RegisterActivityPresenter for a reset SMS code. The forget button validates phone, code and
 * password, then sends the AES-encrypted password to presenter.resetPwd. A Timer thread decrements
 * time every second and posts message 3 to MyHandler, which calls updateVerCode on the handler's
 * thread. Captchas arriving through showVerCode open DialogVerCode, whose answer goes back with
 * phoneStr and captchaKey.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.MVPActivity;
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

public class ForgetUserActivity extends MVPActivity<IRegisterActivityPresenter> implements IRegisterActivityView {
    /**
     * Countdown seconds. The timer thread decrements it, and updateVerCode resets it to 60 once it
     * reaches zero.
     */
    private int time = 60;

    /**
     * Static and shared across instances; read when the captcha dialog submits an answer.
     */
    public static String captchaKey;
    private DialogVerCode dialogVerCode;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set by sendSMS. The captcha dialog sends this value, not the field's text at submit time.
     */
    private String phoneStr;
    private MyHandler handler = new MyHandler(this);

    @BindView(R.id.shanghuID)
    EditText shanghuID;// 商户ID
    @BindView(R.id.phone)
    EditText phone;// 手机
    @BindView(R.id.psd)
    EditText psd;
    @BindView(R.id.sms)
    EditText sms;
    @BindView(R.id.btn_verCode)
    TextView btn_verCode;
    @BindView(R.id.forget_btn)
    Button forget_btn;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_user_activity);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Only finishes this activity; no other screen is started here.
     */
    @Override
    public void goLoginActivity() {
        finish();
    }

    /**
     * Ticks first after 100 ms and then every 1000 ms. Because time drops before each post, the
     * label runs from 59 S down to 1 S, and the 60th tick, near 59.1 s, resets the button.
     */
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
        timer.schedule(timerTask, 100, 1000);
    }

    private void sendSMS() {
        phoneStr = phone.getText().toString();
        if (StrHelper.verPhone(phoneStr)) {
            // Disabled before runTimer, so further taps cannot start a second Timer during a
            // countdown.
            btn_verCode.setClickable(false);
            btn_verCode.setEnabled(false);
            runTimer();
            presenter.resetPwdSmsCode(phoneStr, "", "");
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }

    /**
     * At zero it cancels both timer and task and restores the button, so a new countdown can start
     * from 60.
     */
    private void updateVerCode() {
        if (btn_verCode.isClickable())
            return;
        time--;
        if (time > 0) {
            btn_verCode.setEnabled(false);
            btn_verCode.setText(time + " S");
            btn_verCode.setTextSize(14);
        } else {
            timer.cancel();
            timerTask.cancel();
            btn_verCode.setText("获取验证码");
            btn_verCode.setEnabled(true);
            btn_verCode.setTextSize(14);
            btn_verCode.setClickable(true);
            time = 60;
        }
    }

    /**
     * A visible dialog only swaps its captcha; a hidden one receives the captcha in its arguments
     * and is then shown.
     */
    @Override
    public void showVerCode(String verCode) {
        if (dialogVerCode.isVisible()) {
            dialogVerCode.refreshVerCode(verCode);
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString("captcha", verCode);
            dialogVerCode.setArguments(bundle);
            dialogVerCode.show(getSupportFragmentManager(), "RegisterAndFindPsdActivity");
        }
    }

    @Override
    protected IRegisterActivityPresenter createPresenter() {
        return new RegisterActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("重置密码");
        dialogVerCode = new DialogVerCode();
        dialogVerCode.setOnClickListener(new DialogVerCode.DialogVerCodeOnClickListener() {
            @Override
            public void onClick(String verCode) {
                presenter.resetPwdSmsCode(phoneStr, captchaKey, verCode);
                dialogVerCode.dismiss();
            }

            @Override
            public void refreshVerCode() {
                presenter.getCaptcha("v1");
            }

        });
    }

    /**
     * Checks run in the order phone, SMS code, empty password, then password format, and only the
     * first failure is toasted. The password is encrypted with AESHelper before it reaches the
     * presenter, while the phone and code are sent as typed.
     */
    private void findPsd() {
        String phone_Str = phone.getText().toString();
        String sms_Str = sms.getText().toString();
        String psd_Str = psd.getText().toString();
        if (!StrHelper.verPhone(phone_Str)) {
            ToastUtil.showToast("手机号码信息不正确");
        } else if (TextUtils.isEmpty(sms_Str)) {
            ToastUtil.showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(psd_Str)) {
            ToastUtil.showToast("密码不能为空");
        } else if (!StrHelper.verPsd(psd_Str)) {
            ToastUtil.showToast("密码格式不对");
        } else {
            AESHelper aesHelper = new AESHelper();
            presenter.resetPwd(phone_Str, aesHelper.encrypt(psd_Str), sms_Str);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_verCode, R.id.forget_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verCode:
                sendSMS();
                break;
            case R.id.forget_btn:
                findPsd();
                break;
        }
    }

    /**
     * Static with only a weak reference, so queued ticks do not keep a destroyed activity alive.
     * Once the activity is collected, those ticks are ignored.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ForgetUserActivity> mActivity;

        public MyHandler(ForgetUserActivity activity) {
            mActivity = new WeakReference<ForgetUserActivity>(activity);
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
}
