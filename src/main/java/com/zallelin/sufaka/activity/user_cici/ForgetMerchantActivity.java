/*
 * Drives a phone-verification screen titled 找回商户ID. Tapping btn_verCode checks the phone number,
 * starts a 60-second countdown on the button and asks RegisterActivityPresenter for a reset SMS
 * code; the forget button checks the phone and SMS fields. A Timer thread decrements time once a
 * second and posts message 3 to MyHandler, which runs updateVerCode on the thread that created the
 * handler to redraw or reset the button. When showVerCode delivers a captcha, DialogVerCode
 * collects the user's answer and sends it back with phoneStr and captchaKey.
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
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetMerchantActivity extends MVPActivity<IRegisterActivityPresenter> implements IRegisterActivityView {
    /**
     * Seconds left in the countdown. It is written both by the timer thread and by updateVerCode,
     * and it is restored to 60 when a countdown ends.
     */
    private int time = 60;

    /**
     * Static, so one value is shared by every instance; it is read when the captcha dialog
     * submits.
     */
    public static String captchaKey;
    private DialogVerCode dialogVerCode;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Captured by sendSMS and reused by the captcha dialog. The dialog therefore sends the number
     * from the last verCode tap, not the field's current text.
     */
    private String phoneStr;
    /**
     * Created along with the activity, so its messages are handled on the thread that constructed
     * the activity.
     */
    private MyHandler handler = new MyHandler(this);


    @BindView(R.id.phone)
    EditText phone;// 手机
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
        setContentView(R.layout.forget_merchant_activity);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void goLoginActivity() {

    }

    /**
     * The first tick fires after 100 ms, then every 1000 ms. Each tick decrements time before
     * posting, so the button first shows 59 S, and the 60th tick, about 59.1 s after the tap, ends
     * the countdown.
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
            // The button is disabled before the timer starts, so a second tap cannot start a
            // second Timer while one is running.
            btn_verCode.setClickable(false);
            btn_verCode.setEnabled(false);
            runTimer();
            presenter.resetPwdSmsCode(phoneStr, "", "");
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }

    /**
     * Runs on the handler's thread. At zero it cancels timer and task, restores the label and
     * clickability, and resets time so the next tap starts again from 60.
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
     * If the dialog is already visible, only its captcha is refreshed. Otherwise the captcha goes
     * into the dialog's arguments under "captcha" before the dialog is shown.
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
        setTitle("找回商户ID");
        dialogVerCode = new DialogVerCode();
        dialogVerCode.setOnClickListener(new DialogVerCode.DialogVerCodeOnClickListener() {
            @Override
            public void onClick(String verCode) {
                // Submits the typed answer together with phoneStr and captchaKey, then closes the
                // dialog.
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
     * Checks the phone number first and the SMS code second, and shows a toast only for the first
     * failure.
     */
    private void findPsd() {
        String phone_Str = phone.getText().toString();
        String sms_Str = sms.getText().toString();
        if (!StrHelper.verPhone(phone_Str)) {
            ToastUtil.showToast("手机号码信息不正确");
        } else if (TextUtils.isEmpty(sms_Str)) {
            ToastUtil.showToast("验证码不能为空");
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

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(3);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Static and holding only a weak reference, so a pending message does not keep the activity
     * reachable. Messages that arrive after the activity is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ForgetMerchantActivity> mActivity;

        public MyHandler(ForgetMerchantActivity activity) {
            mActivity = new WeakReference<ForgetMerchantActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                switch (msg.what) {
                    // Message 3 is the countdown tick posted by runTimer.
                    case 3:
                        mActivity.get().updateVerCode();
                        break;
                }
            }
        }
    }
}
