/*
 * Runs a refund for one order. It loads the refundable balance, checks the amount the user types
 * against it, and, when the details say so, asks for a six-digit admin password before sending the
 * request. onCreate reads orderId and calls presenter.reNewFund with an empty password. showInfo
 * stores the balance, token and password flag from the details, and goOver opens the result
 * screen, posts a MessageEvent and closes this one. Every request for the order goes through
 * reNewFund, with either an empty password or an AES-encrypted one.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.RefundDetails;
import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.presenter.ITKDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.TKDetailActivitytPresenter;
import com.zallelin.sufaka.uiview.ITKDetailActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.pay.PasswordKeypad;
import com.zallelin.sufaka.vo.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class TuiKuanActivity extends MVPActivity<ITKDetailActivityPresenter> implements ITKDetailActivityView, View.OnClickListener{
    private String orderId;
    private TextView tvMoney;
    private EditText etMoney,etRemark;
    private String token;
    /**
     * Stays 0.0 until showInfo runs, so until then any positive amount fails ver.
     */
    private double tradeAmount =0.0;
    private String psd ="";
    /**
     * Only the exact string "1" turns on the password step; any other value, including null, sends
     * the request without a password.
     */
    private String isManagePwdEnable="0";
    private PasswordKeypad mKeypad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan);
        // orderId must be read before the reNewFund call below, which sends it with an empty
        // password.
        getParams_2();
        initView();
        presenter.reNewFund(orderId,"");
    }
    private void getParams_2() {
        if (intent != null) {
            if(intent.hasExtra("orderId")) {
                orderId = intent.getStringExtra("orderId");
                Log.i("退款 orderId == ", "" + orderId);
            }
        }
    }
    @Override
    protected ITKDetailActivityPresenter createPresenter() {
        return new TKDetailActivitytPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("退款");
        tvMoney = (TextView)findViewById(R.id.tv_money);
        etMoney = (EditText)findViewById(R.id.et_money);
        etRemark = (EditText)findViewById(R.id.et_remark);
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new com.zallelin.sufaka.view.pay.Callback() {
            @Override
            public void onForgetPassword() {
            }

            @Override
            public void onInputCompleted(CharSequence password) {
                // Keeps the typed password in psd and marks it correct on the keypad; the request
                // is sent only from onPasswordCorrectly, which uses the psd stored here.
                mKeypad.setPasswordState(true);
                psd = password.toString();

            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
                // Closes the keypad, then sends the same order again with the stored password
                // encrypted by AESHelper.
                presenter.reNewFund(orderId,new AESHelper().encrypt(psd));
            }

            @Override
            public void onCancel() {

            }
            @Override
            public void keyBoardDismiss() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                // ver must pass first. Then the flag from showInfo chooses between showing the
                // password keypad and sending the request straight away with an empty password.
                if(ver()){
                    if("1".equals(isManagePwdEnable))
                    {
                        adminPsd();
                    }else{
                        presenter.reNewFund(orderId,"");
                    }
                }
                break;
        }
    }

    @Override
    public void adminPsd() {
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    private boolean ver() {
        String money = etMoney.getText().toString();
        boolean flag = false;
        // Example with tradeAmount 50.0: "60" is refused, while "50" and "49.5" pass, because only
        // amounts strictly greater than the balance are rejected. Text that is not a number, such
        // as a lone ".", is refused with a toast.
        if(TextUtils.isEmpty(money)){
            ToastUtil.showToast("未填写退款金额");
        }else{
            double d;
            try {
                d = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtil.showToast("退款金额格式不正确");
                return false;
            }
            if(d>tradeAmount)
            {
                ToastUtil.showToast("填写的金额大于交易金额");
            }else{
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void showInfo(RefundDetails info) {
        tvMoney.setText(info.getTradeBalance());
        // The balance string is shown as it is and also parsed for ver; a value that does not
        // parse throws NumberFormatException here, before the token and flag are stored.
        tradeAmount = Double.parseDouble(info.getTradeBalance());
        token = info.getRefundToken();
        isManagePwdEnable = info.getIsManagePwdEnable();
    }

    @Override
    public void goOver(RefundInfo info) {
        // The result screen gets type 1 plus the amount and trade id taken from the refund result,
        // not the values typed on this screen.
        startActivity(new Intent(this,CZOverActivity.class).putExtra("type",1)
                .putExtra("money",info.getTradeAmount())
                .putExtra("orderId",info.getTradeId()));
        // Posts a MessageEvent with code 1 on the default EventBus before this screen finishes, so
        // any subscribers hear about the completed refund.
        EventBus.getDefault().post(new MessageEvent(1,new Intent()));
        finish();
    }
}
