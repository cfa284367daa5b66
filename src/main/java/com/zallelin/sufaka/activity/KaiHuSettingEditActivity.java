/*
 * Edits the card-opening discount amount. It opens as ADD_TYPE or EDIT_TYPE; edit mode is
 * prefilled from the serialized currentSettingBean and shows a delete button. A text watcher keeps
 * the amount a number no larger than 999999 with at most two decimals by restoring the last
 * accepted value. Both 完成 and delete go through onClick, which checks the amount and records which
 * view was tapped. reqData then saves, updates or deletes, after the password keypad when
 * isManagePwdEnable is "1". The screen closes when the presenter reports success.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CustormTextChangeListener;
import com.zallelin.sufaka.databinding.ActivityKaiHuSettingEditBinding;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.presenter.IMarketingPZPresenter;
import com.zallelin.sufaka.presenter.impl.MarketingPZPresenter;
import com.zallelin.sufaka.uiview.IMarketingActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

/**
 * 开卡：营销配置添加-编辑
 */
public class KaiHuSettingEditActivity extends MVPActivity<IMarketingPZPresenter> implements View.OnClickListener, IMarketingActivityView, com.zallelin.sufaka.view.pay.Callback {

    ActivityKaiHuSettingEditBinding kaiHuSettingEditBinding;
    //type==2 添加消费营销，  type==1 编辑消费营销
    public static final int ADD_TYPE = 2;//添加
    public static final int EDIT_TYPE = 1;//编辑
    /**
     * Stays ADD_TYPE when the intent carries no "type" extra.
     */
    private int type = ADD_TYPE;
    private String discountId = "";//编辑时discountId不为空
    private ConsumeSettingBean.SettingBean currentSettingBean;
    private String isManagePwdEnable = "";
    private String managePassword = "";//管理员密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kaiHuSettingEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_kai_hu_setting_edit);
        initView();
        initListener();
    }

    private void initListener() {
        //监听充值金额，小数点前不超过6位，小数点后不超过两位文字处理
        kaiHuSettingEditBinding.rechargeMoney.addTextChangedListener(new CustormTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (DisplayUtil.isFloatNum(s.toString())) {//是合法浮点型
                    // Example: typing a third decimal into "12.34" gives "12.345", which is reset
                    // to "12.34"; a value over 999999 is reset the same way. The restored text
                    // passes this check when the watcher fires again.
                    if (Float.parseFloat(s.toString()) > 999999 || (DisplayUtil.countNumAfterPoint(s.toString()) > 2)) {
                        //恢复为上次保存的金额
                        kaiHuSettingEditBinding.rechargeMoney.setText(discountMoney);
                        // Puts the cursor back at the end, since setText moves it.
                        kaiHuSettingEditBinding.rechargeMoney.setSelection(discountMoney.length());
                    } else {
                        discountMoney = s.toString();
                    }
                }
            }
        });
    }

    @Override
    protected IMarketingPZPresenter createPresenter() {
        return new MarketingPZPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("修改");
        showRightText("完成", this);
        type = intent.getIntExtra("type", ADD_TYPE);
        isManagePwdEnable = intent.getStringExtra("isManagePwdEnable");
        if (type == EDIT_TYPE) {
            kaiHuSettingEditBinding.deleteTextView.setVisibility(View.VISIBLE);
            // In edit mode this extra must be present, because its discount id and amount are read
            // without a null check.
            currentSettingBean = (ConsumeSettingBean.SettingBean) intent.getSerializableExtra("currentSettingBean");
            discountId = currentSettingBean.getDiscountId();
            kaiHuSettingEditBinding.rechargeMoney.setText(currentSettingBean.getDiscountAmount());
            // Seeds discountMoney so the watcher has a prefilled value to restore.
            discountMoney = kaiHuSettingEditBinding.rechargeMoney.getText().toString();
        }
        kaiHuSettingEditBinding.rechargeMoney.setFocusable(true);
        kaiHuSettingEditBinding.rechargeMoney.setFocusableInTouchMode(true);
        kaiHuSettingEditBinding.rechargeMoney.requestFocus();
        // The cursor goes to the end and the keyboard opens, so the amount can be typed at once.
        kaiHuSettingEditBinding.rechargeMoney.setSelection(kaiHuSettingEditBinding.rechargeMoney.getText().length());
        KeyBoardUtils.openKeybord(kaiHuSettingEditBinding.rechargeMoney, this);
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
    }

    //充值金额
    String discountMoney = "";

    @Override
    public void onClick(View v) {
        discountMoney = kaiHuSettingEditBinding.rechargeMoney.getText().toString();
        if (StrHelper.isEmpty(discountMoney)) {
            ToastUtil.showToast("请输入赠送金额");
        } else if (!DisplayUtil.isFloatNum(discountMoney)) {
            ToastUtil.showToast("请输入合法赠送金额");
        } else {
            // Saved because reqData may run later from the keypad callback and needs to know
            // whether to delete or save.
            currentResId = v.getId();
            if ("1".equals(isManagePwdEnable)) {
                adminPsd();
            } else {
                KeyBoardUtils.closeKeybord(this);
                reqData();
            }
        }
    }

    //被点击控件的id
    private int currentResId;

    private void reqData() {
        // Encrypts only a non-empty password; without a manager password every request sends "".
        if (!StrHelper.isEmpty(managePassword)) {
            managePassword = new AESHelper().encrypt(managePassword);
        }
        switch (currentResId) {
            case R.id.deleteTextView://删除
                presenter.deleteMarketingPZ(discountId, managePassword);
                break;
            case R.id.actionbar_text:
                if (type == ADD_TYPE) {
                    // Adds under the "03" type that the list screen queries; the other arguments
                    // are sent empty.
                    presenter.saveMarketingPZInfo("03", "", discountMoney, "", "", managePassword);
                } else if (type == EDIT_TYPE) {
                    presenter.updateMarketingPZ(discountId, "", discountMoney, "", "", managePassword);
                }
                break;
        }
        // Cleared after each request, so every later action asks for the password again.
        managePassword = "";
    }

    private PasswordKeypad mKeypad;

    @Override
    public void adminPsd() {
        // Hides the soft keyboard first so it does not cover the keypad.
        KeyBoardUtils.closeKeybord(this);
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    @Override
    public void refreshMarketingPZ(ConsumeSettingBean consumeSettingBean) {

    }

    @Override
    public void operateMarketingSuceess() {
        ToastUtil.showToast("操作成功！");
        finish();
    }

    @Override
    public void operateMarketingFailure(String code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onForgetPassword() {

    }

    @Override
    public void onInputCompleted(CharSequence password) {
        // Any six digits are accepted here; the server validates them.
        mKeypad.setPasswordState(true);
        managePassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        reqData();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void keyBoardDismiss() {

    }

}
