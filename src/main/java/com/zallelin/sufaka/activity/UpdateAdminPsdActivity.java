/*
 * Screen for setting a management password. The user enters a six-character password twice plus an
 * SMS code; the password is encrypted with AESHelper and sent to the presenter. Requesting a code
 * starts a 60-second countdown: a Timer thread lowers time once a second and posts message 3 to a
 * static handler. That handler holds the activity only weakly and updates the button on the main
 * thread, re-enabling it at zero. On success the presenter calls goBack, which marks the app-wide
 * flags, returns result 10000 and finishes.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityUpdatePsdBinding;
import com.zallelin.sufaka.presenter.IUpdateAdminPsdActivityPresenter;
import com.zallelin.sufaka.presenter.impl.UpdateAdminPsdActivityPresenter;
import com.zallelin.sufaka.uiview.IUpdateAdminPsdActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateAdminPsdActivity extends MVPActivity<IUpdateAdminPsdActivityPresenter> implements IUpdateAdminPsdActivityView, View.OnClickListener {

    private ActivityUpdatePsdBinding view;
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Seconds left in the countdown. Timer ticks lower it, and updateVerCode sets it back to 60
     * once it reaches zero.
     */
    private int time = 60;
    /**
     * The handler keeps only a weak reference to the activity, so queued countdown messages do not
     * keep a closed screen in memory.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = DataBindingUtil.setContentView(this, R.layout.activity_update_psd);
        initView();
    }

    @Override
    protected IUpdateAdminPsdActivityPresenter createPresenter() {
        return new UpdateAdminPsdActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("设置管理密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                // The password is encrypted before it is sent; the SMS code is passed exactly as
                // typed.
                if(ver()){
                    AESHelper aesHelper =new AESHelper();
                    presenter.setPassword(aesHelper.encrypt(view.psd.getText().toString()),view.sms.getText().toString());
                }
                break;
            case R.id.btn_verCode:
                sendSMS();
                break;
        }
    }

    /**
     * The checks run in order, and only the first one that fails shows a toast and returns false.
     * For example, "12345" fails the length check, so the two-entry comparison and the SMS check
     * never run.
     */
    private boolean ver(){
        boolean is= false;
        String psd = view.psd.getText().toString();
        String psd2 = view.psd2.getText().toString();
        String sms = view.sms.getText().toString();
        if(TextUtils.isEmpty(psd)){
            ToastUtil.showToast("密码不能为空");
        }else if(psd.length()!=6){
            ToastUtil.showToast("请输入6位密码");
        }else if(TextUtils.isEmpty(psd2)){
            ToastUtil.showToast("确认密码不能为空");
        }else if(!psd.equals(psd2)){
            ToastUtil.showToast("确认密码不正确");
        }else if(TextUtils.isEmpty(sms)){
            ToastUtil.showToast("验证码不能为空");
        }else{
            is=true;
        }
        return is;
    }

    private void sendSMS() {
        presenter.setManagePwdSmsCode();
        // The button is disabled at once, so a second tap cannot request another code or start a
        // second Timer while the countdown runs.
        view.btnVerCode.setClickable(false);
        view.btnVerCode.setEnabled(false);
        runTimer();
    }

    private void runTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread. It only posts a message; the
                // counter and the button are changed on the main thread in updateVerCode.
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
            }
        };
        // The first tick comes after 100 ms and the rest every 1000 ms. So the button shows "59 S"
        // almost at once and reaches 0 about 59 seconds later.
        timer.schedule(timerTask, 100, 1000);
    }

    private void updateVerCode() {
        if (view.btnVerCode.isClickable())
            return;
        time--;
        // At zero, both timer objects are cancelled, the label and click state are restored, and
        // time goes back to 60, so the next sendSMS counts down from 60 again.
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
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(null);
        // Cancelling the timer stops further ticks, so no new countdown messages are queued after
        // the screen is destroyed.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A static nested class holds no hidden reference to the outer activity; its only link is the
     * WeakReference.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<UpdateAdminPsdActivity> mActivity;

        public MyHandler(UpdateAdminPsdActivity activity) {
            mActivity = new WeakReference<UpdateAdminPsdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, the message is dropped without any UI update.
            if (mActivity.get() != null) {
                switch (msg.what) {
                    case 3:
                        mActivity.get().updateVerCode();
                        break;
                }
            }
        }
    }

    @Override
    public void goBack() {
        // These app-wide flags are set to "1" so the rest of the app sees the password as set and
        // switched on. The caller receives result code 10000.
        MyApplication.getInstance().isManagePwdSet="1";
        MyApplication.getInstance().isManagePwdOn="1";
        setResult(10000,null);
        finish();
    }
}
