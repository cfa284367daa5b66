/*
 * Lists the discount rules of one type (consume or recharge, taken from the "type" extra) and lets
 * the user add and edit them and switch them on or off. reqMarketingList runs on each onResume and
 * after each successful operation. refreshMarketingPZ then fills the adapter, stores the password
 * flag and decides whether adding is still allowed. Adding a rule, or tapping a row in edit mode,
 * opens ConsumePZEditActivity with the type, the password flag and, for edits, the row's bean.
 * Toggling a row goes through checkViewClick and, when the password flag is "1", the keypad before
 * controlMarketingPZStatus is called.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.ConsumeSettingAdapter;
import com.zallelin.sufaka.databinding.ActivityConsumeSettingBinding;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.presenter.IMarketingPZPresenter;
import com.zallelin.sufaka.presenter.impl.MarketingPZPresenter;
import com.zallelin.sufaka.uiview.IMarketingActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.CheckedView;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

/**
 * 消费配置
 */
public class ConsumeSettingActivity extends MVPActivity<IMarketingPZPresenter> implements View.OnClickListener, AdapterView.OnItemClickListener, IMarketingActivityView, com.zallelin.sufaka.view.pay.Callback, ConsumeSettingAdapter.CheckViewClickListener {
    /**
     * Discount type codes. settingType sends one to the presenter and forwards it to the editor as
     * discountType, and the editor compares it with RECHARGE to pick its labels.
     */
    public static final String OPEN_ACCOUNT = "03";
    public static final String CONSUME = "02";
    public static final String RECHARGE = "01";
    ActivityConsumeSettingBinding settingBinding;
    private ConsumeSettingAdapter consumeSettingAdapter;
    private PasswordKeypad mKeypad;
    /**
     * Starts as "0" and is replaced by each list response. Because it is forwarded to the editor,
     * the editor sees the value from the last refresh.
     */
    private String isManagePwdEnable = "0";
    private String settingType = CONSUME;//默认是消费
    private String statementText = "1.消费配置满减金额，当前只支持单笔消费；\n" +
            "2.满减优惠，只匹配单笔消费金额最近的优惠配置；\n" +
            "3.满减优惠，最多配置10条。";

    private String managePassword = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_consume_setting);
        initView();
    }

    @Override
    protected void onResume() {
        // Reloading here also refreshes the list after returning from ConsumePZEditActivity, which
        // finishes on success.
        super.onResume();
        presenter.reqMarketingList(settingType);
    }

    @Override
    protected IMarketingPZPresenter createPresenter() {
        return new MarketingPZPresenter(this);
    }

    @Override
    protected void initView() {
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
        settingType = intent.getStringExtra("type");
        setTitle("消费配置");
        // Recharge swaps in the recharge title and notice; any other type keeps the consume text.
        if (settingType.equals(RECHARGE)) {
            setTitle("充值配置");
            statementText = "1.充值配置满减金额，当前只支持单笔充值；\n" +
                    "2.充值优惠，只匹配单笔充值金额最近的优惠配置；\n" +
                    "3.充值优惠，最多配置10条。";
        }
        settingBinding.statementTv.setText(statementText);
        showRightText("添加", this);
        consumeSettingAdapter = new ConsumeSettingAdapter(R.layout.consume_setting_item, this, this);
        consumeSettingAdapter.setSettingType(settingType);
        settingBinding.listview.setAdapter(consumeSettingAdapter);
        settingBinding.listview.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitleBtn:
                // The button's current label acts as the toggle state. "编辑" enters edit mode and
                // relabels the button "完成"; any other label leaves edit mode and relabels it "编辑".
                String rightText = getRightTitleText();
                if (!StrHelper.isEmpty(rightText) && rightText.equals("编辑")) {
                    consumeSettingAdapter.setEditStatus(true);
                    showRightTitleBtn("完成", null, this);
                } else {
                    consumeSettingAdapter.setEditStatus(false);
                    showRightTitleBtn("编辑", null, this);
                }
                break;
            case R.id.actionbar_text:
                Intent resultIntent = new Intent(this, ConsumePZEditActivity.class);
                resultIntent.putExtra("type", ConsumePZEditActivity.ADD);
                resultIntent.putExtra("isManagePwdEnable", isManagePwdEnable);
                resultIntent.putExtra("discountType", settingType);
                startActivity(resultIntent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows open the editor only in edit mode; outside it, a tap does nothing.
        if (consumeSettingAdapter.isEditStatus()) {
            Intent resultIntent = new Intent(this, ConsumePZEditActivity.class);
            resultIntent.putExtra("type", ConsumePZEditActivity.EDIT);
            resultIntent.putExtra("isManagePwdEnable", isManagePwdEnable);
            resultIntent.putExtra("discountType", settingType);
            resultIntent.putExtra("currentSettingBean", consumeSettingAdapter.getItem(position));
            startActivity(resultIntent);
        }
    }

    @Override
    public void refreshMarketingPZ(ConsumeSettingBean consumeSettingBean) {
        if (consumeSettingBean != null) {
            // Each refresh takes the password flag from the response and leaves edit mode. The
            // list and the edit button are made visible only when at least one row exists.
            isManagePwdEnable = consumeSettingBean.getIsManagePwdEnable();
            consumeSettingAdapter.setDatas(consumeSettingBean.getRecords());
            consumeSettingAdapter.notifyDataSetChanged();
            consumeSettingAdapter.setEditStatus(false);
            if (consumeSettingAdapter.getCount() > 0) {
                settingBinding.listview.setVisibility(View.VISIBLE);
                settingBinding.promptTextView.setVisibility(View.GONE);
                showRightTitleBtn("编辑", null, this);
            }
        }
        // At ten or more rows the add action is hidden, matching the ten-rule limit in the notice;
        // with nine rows "添加" stays.
        if (consumeSettingAdapter.getCount() >= 10) {
            hideRightText();
        } else {
            showRightText("添加", this);
        }
    }

    @Override
    public void operateMarketingSuceess() {
        ToastUtil.showToast("操作成功！");
        presenter.reqMarketingList(settingType);
    }

    @Override
    public void operateMarketingFailure(String code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void adminPsd() {
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    @Override
    public void onForgetPassword() {

    }

    @Override
    public void onInputCompleted(CharSequence password) {
        mKeypad.setPasswordState(true);
        // Kept until onPasswordCorrectly encrypts it for the status change.
        managePassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        // Uses the id and status stored by checkViewClick, because this callback arrives after the
        // switch tap.
        presenter.controlMarketingPZStatus(currentSelectDiscoutId, currentDiscountStatus, new AESHelper().encrypt(managePassword));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void keyBoardDismiss() {

    }

    /**
     * Set in checkViewClick and read in onPasswordCorrectly, carrying the chosen rule and its new
     * status across the keypad step.
     */
    private String currentSelectDiscoutId = "";
    private boolean currentDiscountStatus = false;

    @Override
    public void checkViewClick(CheckedView checkedView, String discoutId, boolean status) {
        currentSelectDiscoutId = discoutId;
        currentDiscountStatus = status;
        // Without the password setting, the status change is sent at once with an empty password.
        if ("1".equals(isManagePwdEnable)) {
            adminPsd();
        } else {
            presenter.controlMarketingPZStatus(currentSelectDiscoutId, currentDiscountStatus, "");
        }
    }
}
