/*
 * Adds, edits or deletes the member consumption discount. The type extra sets the mode: del shows
 * the delete control and the edit title, and any other value shows the add title; the discount
 * extra fills the field. Saves first go to the presenter with an empty admin password. When
 * adminPsd is called, a six-character keypad collects the password, and after confirmation reqData
 * sends the same request again with the password encrypted. saveOK closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.presenter.IVipAddActivityPresenter;
import com.zallelin.sufaka.presenter.impl.VipAddActivityPresenter;
import com.zallelin.sufaka.uiview.IVipAddActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.pay.Callback;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

/**
 * 会员消费折扣设置
 **/

public class VipAddActivity extends MVPActivity<IVipAddActivityPresenter> implements IVipAddActivityView, View.OnClickListener, Callback {


    @BindView(R.id.del_tv)
    TextView del_tv;
    @BindView(R.id.discountEdit)
    EditText discountEdit;

    //管理员密码
    private PasswordKeypad mKeypad;
    private String discount;
    //开关
    private boolean isEnabled = true;
    //是否删除
    private boolean isDelect = false;
    /**
     * Stays empty until the keypad completes; reqData encrypts it only when it is non-empty, so
     * the first request carries an empty string.
     */
    private String managePassword = "";
    private String type;

    private void getParams_2() {
        // Uses getIntent() directly. Both strings stay null and the switch stays on when not
        // supplied, as on the add path from VIPDiscountsActivity.
        Intent dd = getIntent();
        if (dd != null) {
            type = dd.getStringExtra("type");
            discount = dd.getStringExtra("discount");
            isEnabled = dd.getBooleanExtra("enabled", true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vipadd_activity);

        ButterKnife.bind(VipAddActivity.this);
        getParams_2();
        initView();
        //输入 输入管理员密码
        mKeypad = new PasswordKeypad();
        // Set to six characters. This activity is the callback, so input and confirmation come
        // back through onInputCompleted and onPasswordCorrectly.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
    }

    @Override
    protected IVipAddActivityPresenter createPresenter() {
        return new VipAddActivityPresenter(this);
    }

    //验证
    private boolean ver() {
        // Only checks that the field is non-empty; the value is sent as typed, without parsing or
        // range checks.
        String discountStr = discountEdit.getText().toString();
        if (TextUtils.isEmpty(discountStr)) {
            ToastUtil.showToast("请输入折扣");
            return false;
        }

        return true;
    }


    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                if (ver()) {
                    isDelect = false;
                    Log.i("折扣 === ", "" + discountEdit.getText().toString());
                    Log.i("isDelect === ", "" + isDelect);
                    presenter.reqSaveInfo(discountEdit.getText().toString(), isEnabled, isDelect, "");
                }

                break;
            case R.id.del_tv://删除
                // Delete skips ver, and isDelect stays set until done is tapped, so a later password
                // retry through reqData also carries the delete flag.
                isDelect = true;
                presenter.reqSaveInfo(discountEdit.getText().toString(), isEnabled, isDelect, "");

                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {

        showRightText("完成", VipAddActivity.this);
        if ("del".equals(type)) {
            del_tv.setVisibility(View.VISIBLE);
            setTitle("编辑会员消费折扣");
        } else {
            del_tv.setVisibility(View.GONE);
            setTitle("添加会员消费折扣");
        }


        del_tv.setOnClickListener(this);
        // A null discount also passes this test, and setText(null) then leaves the field empty.
        if (!"".equals(discount)) {
            discountEdit.setText(discount);
        }
    }

    @Override
    public void saveOK() {
        finish();
    }

    @Override
    public void adminPsd() {
        // Hides the soft keyboard before the keypad is shown.
        KeyBoardUtils.closeKeybord(VipAddActivity.this);
        //密码
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    @Override
    public void onForgetPassword() {
    }

    @Override
    public void onInputCompleted(CharSequence password) {
        // Stores the digits for reqData; the keypad is told the state is true without any local
        // check.
        mKeypad.setPasswordState(true);
        managePassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        reqData();
    }

    public void reqData() {
        if (!StrHelper.isEmpty(managePassword)) {
            // Encrypts in place, so managePassword holds the AESHelper output after this call. The
            // discount, switch and delete flags are read from the current state at send time.
            managePassword = new AESHelper().encrypt(managePassword);
        }
        presenter.reqSaveInfo(discountEdit.getText().toString(), isEnabled, isDelect, managePassword);

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void keyBoardDismiss() {

    }
}
