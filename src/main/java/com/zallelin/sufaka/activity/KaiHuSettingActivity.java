/*
 * Shows the one card-opening discount configuration of type "03" and lets the user switch it on or
 * off or open KaiHuSettingEditActivity to add or edit it. Every onResume reloads the list, and
 * refreshMarketingPZ uses the first record to fill the amount and the switch. It also sets
 * isEditStatus and switches the action-bar text between 添加 and 编辑. A toggle asks the presenter for
 * the opposite of the switch's current state. When the response marks a manager password as
 * required ("1"), the PasswordKeypad collects it first, and onPasswordCorrectly sends it
 * AES-encrypted.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityKaiHuSettingBinding;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.presenter.IMarketingPZPresenter;
import com.zallelin.sufaka.presenter.impl.MarketingPZPresenter;
import com.zallelin.sufaka.uiview.IMarketingActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.DialogUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.CheckedView;
import com.zallelin.sufaka.view.dialog.TwoBtnDialog;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

import java.util.List;

/**
 * 开卡：营销配置
 */
public class KaiHuSettingActivity extends MVPActivity<IMarketingPZPresenter> implements View.OnClickListener, IMarketingActivityView, com.zallelin.sufaka.view.pay.Callback {
    ActivityKaiHuSettingBinding kaiHuSettingBinding;
    /**
     * Replaced by every list response; "1" sends toggles through the password keypad and is passed
     * on to the editor. It stays "0" until the first response arrives.
     */
    private String isManagePwdEnable = "0";
    //当前展示的查询结果
    private ConsumeSettingBean.SettingBean currentSettingBean;
    //是否是编辑状态
    private boolean isEditStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kaiHuSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_kai_hu_setting);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before each request, so a response with no records puts the screen back into the
        // add state.
        currentSettingBean = null;
        // The editor saves new configurations under the same "03" type.
        presenter.reqMarketingList("03");
    }

    @Override
    protected IMarketingPZPresenter createPresenter() {
        return new MarketingPZPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("办卡配置");
        showRightText("添加", this);
        // Six-digit keypad shared by every password-protected toggle on this screen.
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
        kaiHuSettingBinding.checkedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedView checkedView = (CheckedView) view;
                // Taps are ignored until a configuration is loaded, because the request needs its
                // discount id.
                if (currentSettingBean == null) {
                    return;
                }
                if ("1".equals(isManagePwdEnable)) {
                    adminPsd();
                } else {
                    // Requests the negated state with an empty password; the switch itself is not
                    // changed here.
                    presenter.controlMarketingPZStatus(currentSettingBean.getDiscountId(), !checkedView.isChecked(), "");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                // In the edit state with no loaded configuration there is nothing to edit, so the
                // tap does nothing.
                if (isEditStatus && currentSettingBean == null) {
                    break;
                }
                // Edit mode passes the loaded configuration; both modes pass the password flag so
                // the editor can prompt for it too.
                Intent intent = new Intent(this, KaiHuSettingEditActivity.class);
                if (isEditStatus) {//编辑
                    intent.putExtra("type", KaiHuSettingEditActivity.EDIT_TYPE);
                    intent.putExtra("currentSettingBean", currentSettingBean);
                } else//添加
                    intent.putExtra("type", KaiHuSettingEditActivity.ADD_TYPE);
                intent.putExtra("isManagePwdEnable", isManagePwdEnable);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void refreshMarketingPZ(ConsumeSettingBean consumeSettingBean) {
        if (consumeSettingBean != null) {
            isManagePwdEnable = consumeSettingBean.getIsManagePwdEnable();
            List<ConsumeSettingBean.SettingBean> records = consumeSettingBean.getRecords();
            if (records != null && records.size() > 0) {
                // Only the first record is shown and edited; any further records are ignored.
                currentSettingBean = records.get(0);
                kaiHuSettingBinding.discountMoney.setText(currentSettingBean.getDiscountAmount());
                kaiHuSettingBinding.checkedView.setChecked(currentSettingBean.isEnable());
            }
        }
        //添加过配置，更改为编辑状态
        if (currentSettingBean != null) {
            kaiHuSettingBinding.settingLayout.setVisibility(View.VISIBLE);
            kaiHuSettingBinding.promptTextView.setVisibility(View.GONE);
            showRightText("编辑", this);
            isEditStatus = true;
        } else {
            kaiHuSettingBinding.settingLayout.setVisibility(View.GONE);
            kaiHuSettingBinding.promptTextView.setVisibility(View.VISIBLE);
            showRightText("添加", this);
            isEditStatus = false;
        }
    }

    @Override
    public void operateMarketingSuceess() {
        // Runs the switch's own click handler only now that the server has accepted the change,
        // since the request was built from the negated state while the switch was left as it was.
        kaiHuSettingBinding.checkedView.onClick(kaiHuSettingBinding.checkedView);
        ToastUtil.showToast("操作成功");
    }

    @Override
    public void operateMarketingFailure(String code, String errorMsg) {
        // For this code, a dialog's right button opens the editor in edit mode with the current
        // configuration; any other failure only shows the server's message.
        if (!StrHelper.isEmpty(code) && code.equals("400006")) {//优惠时间过期
            DialogUtils.getInstance().showTwoBtnDialog(this, "温馨提示", "优惠时间已过期,请重新配置", "取消", "前往编辑", new TwoBtnDialog.DialogBtnClickListener() {
                @Override
                public void leftBtnClick() {

                }

                @Override
                public void rightBtnClick() {
                    Intent intent = new Intent(KaiHuSettingActivity.this, KaiHuSettingEditActivity.class);
                    intent.putExtra("type", KaiHuSettingEditActivity.EDIT_TYPE);
                    intent.putExtra("currentSettingBean", currentSettingBean);
                    intent.putExtra("isManagePwdEnable", isManagePwdEnable);
                    startActivity(intent);
                }

                @Override
                public void dialogDismiss() {

                }
            });
        } else
            ToastUtil.showToast(errorMsg);
    }

    private PasswordKeypad mKeypad;
    /**
     * Raw keypad input, kept as entered and encrypted with AESHelper only at the moment it is
     * sent.
     */
    private String managePassword = "";

    @Override
    public void adminPsd() {
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    @Override
    public void onForgetPassword() {
    }

    @Override
    public void onInputCompleted(CharSequence password) {
        // No local check happens: any six digits are marked as correct, and the server decides
        // whether the password is right.
        mKeypad.setPasswordState(true);
        managePassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        // Reads the switch again, so the requested state is the opposite of what is shown when the
        // password is accepted.
        presenter.controlMarketingPZStatus(currentSettingBean.getDiscountId(), !kaiHuSettingBinding.checkedView.isChecked(), new AESHelper().encrypt(managePassword));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void keyBoardDismiss() {

    }
}
