/*
 * Runs the member checkout scan: it decodes the customer's QR code with the camera, then requests
 * a trade token and confirms the purchase through the presenter. A scan is accepted only when no
 * dialog, no password keypad and no request is in progress; the loadingType counter, advanced by
 * closeProgressDialog, tracks the requests. When isManagePwdEnable is "1", a six-digit keypad
 * collects a password first, which is AES-encrypted before the token request. Presenter callbacks
 * then start CashFinishedActivity on success or offer recharge or card opening dialogs.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.model.CashDataBean;
import com.zallelin.sufaka.model.CashResultBean;
import com.zallelin.sufaka.model.TradeToken;
import com.zallelin.sufaka.presenter.ICashActivityPresenter;
import com.zallelin.sufaka.presenter.impl.CashActivityPresenter;
import com.zallelin.sufaka.uiview.ICashActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.CustomCaptureManager;
import com.zallelin.sufaka.utils.DialogUtils;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.dialog.TwoBtnDialog;
import com.zallelin.sufaka.view.pay.Callback;
import com.zallelin.sufaka.view.pay.PasswordKeypad;
import com.zallelin.sufaka.vo.MessageEvent;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员收银页面
 *
 */
public class CashierActivity extends MVPActivity<ICashActivityPresenter> implements DecoratedBarcodeView.TorchListener, CallBackListener<BarcodeResult>, ICashActivityView, Callback {

    /**
     * Camera preview that also drives the torch and receives key events.
     */
    private DecoratedBarcodeView mDBV;
    /**
     * Kept in step with the real torch only through onTorchOn and onTorchOff, not in the click
     * handler.
     */
    private boolean isLightOn = false;
    private CustomCaptureManager captureManager;
    private Button swichLight;
    private PasswordKeypad mKeypad;
    private TextView labelText, labelValueTv;
    private TextView tv;
    private String payMoney = "";
    private String discountTypes = "";  //折扣的类型
    private String remarkText = "";

    private String labels;//标签内容
    /**
     * These payment values come from the launch extras in initView and are passed to
     * confirmConsume; preConsumeNo is later replaced by the scanned code.
     */
    private String totalMoney = "0.0";
    private String preConsumeNo = "";
    private String consumeToken = "";
    /**
     * Only the exact string "1" shows the password keypad; a missing extra leaves null, which
     * skips the keypad.
     */
    private String isManagePwdEnable = "0"; //是否显示输入数字密码键盘
    private boolean isDiscount; //是否参与折扣
    private boolean isCoupon; //是否使用优惠券
    /**
     * Holds the plain keypad input until onPasswordCorrectly replaces it with the encrypted form.
     */
    private String payPassword = ""; //支付密码
    /**
     * These two flags and loadingType together block dealQRCode while any prompt or request is
     * active.
     */
    private boolean dialogIsShowing = false; //dialog 是否显示
    private boolean keypadIdShowing = false; //password keyboard 是否显示
    /**
     * Goes from -1 to 0 when a request starts, then to 1 and back to -1 on successive
     * closeProgressDialog calls.
     */
    private Integer loadingType = -1; //-1 为初始值，0为需要弹出对话框时使用，1为需要业务需要停止对话框时使用

    /**
     * Time of the last accepted scan in milliseconds; starting at 0 lets the first scan through.
     */
    private long systemTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        swichLight = (Button) findViewById(R.id.btn_switch);
        mDBV = (DecoratedBarcodeView) findViewById(R.id.dbv_custom);
        mDBV.setTorchListener(this);

        // Devices without a camera flash never see the torch button.
        if (!hasFlash()) {
            swichLight.setVisibility(View.GONE);
        }

        // The capture manager needs the launch intent and saved state before decode starts;
        // results come back through callBackResult.
        captureManager = new CustomCaptureManager(this, mDBV);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.setCallBackListener(this);
        captureManager.decode();
        swichLight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Picks on or off from isLightOn, which the torch listener callbacks update
                // afterwards.
                if (isLightOn) {
                    mDBV.setTorchOff();
                } else {
                    mDBV.setTorchOn();
                }

            }
        });

        initView();

        mKeypad = new PasswordKeypad();
        // The keypad collects six digits and reports back through this activity's Callback
        // methods.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);


    }

    @Override
    protected ICashActivityPresenter createPresenter() {
        return new CashActivityPresenter(this);
    }

    @Override
    protected void initView() {
        payMoney = intent.getStringExtra("payMoney");
        remarkText = intent.getStringExtra("remarkText");
        labels = intent.getStringExtra("labels");
        totalMoney = intent.getStringExtra("totalMoney");
        preConsumeNo = intent.getStringExtra("preConsumeNo");
        consumeToken = intent.getStringExtra("consumeToken");
        // These extras overwrite the field defaults, so a missing string extra becomes null here.
        isManagePwdEnable = intent.getStringExtra("isManagePwdEnable");
        discountTypes = intent.getStringExtra("discountTypes");
        isDiscount = intent.getBooleanExtra("isDiscount", false);
        isCoupon = intent.getBooleanExtra("isCoupon", false);


        setTitle("扫一扫");

        tv = (TextView) findViewById(R.id.zxing_status_view);
        tv.setText("*扫描顾客二维码进行核销*");

        labelValueTv = (TextView) findViewById(R.id.labelValueTv);
        labelText = (TextView) findViewById(R.id.labelText);

        // An empty amount, as judged by StrHelper, shows as 0.00.
        if (StrHelper.isEmpty(payMoney)) {
            payMoney = "0.00";
        }
        labelValueTv.setText("¥ " + payMoney);

        int screenHeight = DisplayUtil.getScreenHeight(this);
        int titleHeight = DisplayUtil.dip2px(this, 50);
        int scanViewHeight = DisplayUtil.dip2px(this, 200);
        // Example, taking 3 px per dp on a 1920 px screen: title 150 and frame 600 give a top of
        // 960 - 300 + 150 = 810 and a bottom of 1410.
        int scanViewTopPosition = screenHeight / 2 - scanViewHeight / 2 + titleHeight;
        int scanViewBottomPosition = scanViewTopPosition + scanViewHeight;
        //设置提示文字与扫描框距顶部距离
        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) tv.getLayoutParams());
        // With those numbers the hint's bottom margin is 1920 - 1410 - 48 = 462 px, placing it
        // just below the scan frame.
        layoutParams.setMargins(0, 0, 0, screenHeight - scanViewBottomPosition - DisplayUtil.dip2px(this, 16));
        tv.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = ((FrameLayout.LayoutParams) labelText.getLayoutParams());
        // The label sits 85 dp above the frame top (1920 - 810 + 255 = 1365 px bottom margin),
        // with the amount 35 dp above it.
        layoutParams1.setMargins(0, 0, 0, screenHeight - scanViewTopPosition + DisplayUtil.dip2px(this, 85));
        labelText.setLayoutParams(layoutParams1);

        FrameLayout.LayoutParams layoutParams2 = ((FrameLayout.LayoutParams) labelValueTv.getLayoutParams());
        layoutParams2.setMargins(0, 0, 0, screenHeight - scanViewTopPosition + DisplayUtil.dip2px(this, 35));
        labelValueTv.setLayoutParams(layoutParams2);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle call is forwarded so the capture manager follows the activity's
        // lifecycle.
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("==========onResume=============");
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view may consume the key first; otherwise default handling applies.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOn() {
        Toast.makeText(this, "torch on", Toast.LENGTH_LONG).show();
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        Toast.makeText(this, "torch off", Toast.LENGTH_LONG).show();
        isLightOn = false;
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void callBackResult(BarcodeResult result) {
        long currentSystemTime = System.currentTimeMillis();
        // Drops scans within one second of the last accepted one: after acceptance at 5000 ms, a
        // scan at 5600 ms is ignored and one at 6100 ms passes.
        if (currentSystemTime - systemTime > 1000) {
            systemTime = currentSystemTime;
        } else {
            return;
        }
        if (result != null) {
            dealQRCode(result.toString());
        }
    }

    private void dealQRCode(final String scanResult) {
        // Scans are ignored while a dialog or keypad is showing or while loadingType is not -1, so
        // one code cannot start two payments.
        if (!StrHelper.isEmpty(scanResult) && !dialogIsShowing && !keypadIdShowing && loadingType == -1) {

            // The scanned text replaces the preConsumeNo extra and becomes the order number sent
            // to confirmConsume.
            preConsumeNo = scanResult;

            if ("1".equals(isManagePwdEnable)) {
                adminPsd();
            } else {
                loadingType = 0;
                // Setting 0 before the request lets closeProgressDialog count the two progress
                // dialogs of the token and confirm steps.
                presenter.reqTradeToken("02", "", "");
            }


        }

    }

    @Override
    public void reqDiscountsBack(CashDataBean cashDataBean) {

    }


    @Override
    public void confirmConsumeBack(CashResultBean cashResult) {
        if (cashResult != null) {
            Intent intent = new Intent(this, CashFinishedActivity.class);
            intent.putExtra("cashMoney", cashResult.getTradeAmount());
            intent.putExtra("tradId", cashResult.getTradeId());
            // 99 matches CashFinishedActivity's CASH_SUCCESS, so the result screen shows purchase
            // success with the trade amount.
            intent.putExtra("activityType", 99);
            // EventBus listeners receive the same Intent under code 7777 before this screen opens
            // the result and closes.
            MessageEvent messageEvent = new MessageEvent(7777, intent);
            EventBus.getDefault().post(messageEvent);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void reqTradeTokenBack(TradeToken tradeToken) {
        if (tradeToken != null) {
            // A null token keeps the consumeToken passed in the launch extras.
            consumeToken = tradeToken.getTradeToken();
        }
        // Confirmation always follows a token response, using the scanned number and the password,
        // which is empty when the keypad was skipped.
        presenter.confirmConsume(preConsumeNo, consumeToken, "" + totalMoney, labels, remarkText, payPassword, isDiscount, isCoupon);

    }


    @Override
    public void adminPsd() {
        KeyBoardUtils.closeKeybord(this);
        // Set before showing so scans are blocked at once; keyBoardDismiss clears it.
        keypadIdShowing = true;
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");


    }

    @Override
    public void banlance(final CashResultBean cashResult) {
        dialogIsShowing = true;
        DialogUtils.getInstance().showTwoBtnDialog(this, "温馨提示", "余额不足,请前往充值", "取消", "前往充值", new TwoBtnDialog.DialogBtnClickListener() {
            @Override
            public void leftBtnClick() {
            }

            @Override
            public void rightBtnClick() {
                Intent intent = new Intent(CashierActivity.this, CZActivity.class);
                intent.putExtra("usrId", cashResult.getCustomerId());
                // Recharge opens with the customer id returned by the failed payment, under
                // request code 8888.
                startActivityForResult(intent, 8888);
            }

            @Override
            public void dialogDismiss() {
                // Clearing the flag on dismiss, whichever button was used, lets scanning resume.
                dialogIsShowing = false;
            }
        });
    }

    @Override
    public void openAccount(CashResultBean cashResult) {
        dialogIsShowing = true;
        DialogUtils.getInstance().showTwoBtnDialog(this, "温馨提示", "该客户还不是您的会员", "取消", "前往办卡", new TwoBtnDialog.DialogBtnClickListener() {
            @Override
            public void leftBtnClick() {
            }

            @Override
            public void rightBtnClick() {
                Intent intent = new Intent(CashierActivity.this, KaiHuActivity.class);
                // Card opening starts with no extras, under request code 6666.
                startActivityForResult(intent, 6666);
            }

            @Override
            public void dialogDismiss() {
                dialogIsShowing = false;
            }
        });
    }

    @Override
    public void onForgetPassword() {

    }

    @Override
    public void onInputCompleted(CharSequence password) {
        // Marks the keypad input as accepted and keeps the plain digits until onPasswordCorrectly
        // runs.
        mKeypad.setPasswordState(true);
        payPassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        // The password is encrypted before the token request, so confirmConsume receives the AES
        // form.
        payPassword = new AESHelper().encrypt(payPassword);
        loadingType = 0;
        presenter.reqTradeToken("02", "", "");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void keyBoardDismiss() {
        keypadIdShowing = false;
    }

    /**
     * 重写关闭对话框方法，loadingType 依次由 0 变为 1，再由 1 恢复为 -1；
     *
     */
    @Override
    public void closeProgressDialog() {
        super.closeProgressDialog();
        // After a scan sets 0, the first close gives 1 and the second gives -1, which lets
        // dealQRCode accept scans again; closes while loadingType is -1 change nothing.
        if (loadingType == 0) {
            loadingType = 1;
        } else if (loadingType == 1) {
            loadingType = -1;
        }

    }

    @Override
    public void onBackPressed() {
        // Closes without setResult, so a caller waiting for a result gets the default canceled
        // result.
        finish();
    }
}
