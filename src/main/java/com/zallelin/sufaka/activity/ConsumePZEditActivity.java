/*
 * Lets the user add, edit or delete one consume or recharge discount rule, which has a target
 * amount, a discount amount and an optional begin and end date. initView reads the intent extras
 * and fills the fields. Text watchers limit the amounts, and a wheel popup picks the dates. The
 * "完成" text runs the checks and then, like the delete view, either calls reqData at once or first
 * shows a six-digit password keypad when isManagePwdEnable is "1". currentResId records which view
 * started the action, so reqData can later choose save, update or delete. Presenter results return
 * through operateMarketingSuceess, which closes the screen, or through operateMarketingFailure.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CustormTextChangeListener;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.databinding.ActivityConsumePzeditBinding;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.presenter.IMarketingPZPresenter;
import com.zallelin.sufaka.presenter.impl.MarketingPZPresenter;
import com.zallelin.sufaka.uiview.IMarketingActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.WheelPopupWindow;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

import java.util.Date;
import java.util.List;

/**
 * 修改/添加 消费/充值配置
 */
public class ConsumePZEditActivity extends MVPActivity<IMarketingPZPresenter> implements View.OnClickListener,
        WheelPopupWindow.WheelCallBackListener, IMarketingActivityView, com.zallelin.sufaka.view.pay.Callback {

    /**
     * Values of the "type" extra: ConsumeSettingActivity sends EDIT when it opens an existing rule
     * and ADD for a new one, and initView falls back to ADD when the extra is absent.
     */
    static final int EDIT = 1;
    static final int ADD = 2;
    ActivityConsumePzeditBinding consumePzeditBinding;

    private WheelPopupWindow wheelPopupWindow;

    private int type = ADD;//操作类型
    private ConsumeSettingBean.SettingBean currentSettingBean;
    /**
     * Only the exact string "1" turns on the password step, and the checks use "1".equals, so a
     * missing extra leaves it off.
     */
    private String isManagePwdEnable = "0";
    /**
     * Dates are held as "year-month-day" strings, built in onConfirm or copied from the bean in
     * edit mode. An empty string means no date, and the save check then skips date ordering.
     */
    private String endDate = "";
    private String beginDate = "";
    private int wheelType = 0; // 0 什么也没有 1 表示开始时间 2表示结束时间
    /**
     * Holds the keypad entry until reqData encrypts and sends it, after which it is reset to "".
     */
    private String managePassword = "";
    private PasswordKeypad mKeypad;
    /**
     * Id of the last clicked view. reqData reads it later, possibly after the keypad round trip,
     * to choose between delete and save.
     */
    private int currentResId;
    private String discountType = "";//优惠类型
    /**
     * Last accepted text of the present field; its watcher puts this back when a new entry is
     * rejected.
     */
    String discountMoney = "";//优惠金额
    String targetMoney = "";//目标金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        consumePzeditBinding = DataBindingUtil.setContentView(this, R.layout.activity_consume_pzedit);
        initView();
        initListener();
    }

    public void initListener() {
        // Each watcher keeps the last accepted text and restores it when an edit goes over 999999
        // or past two decimals. For example, typing "12.345" after "12.34" restores "12.34" and
        // moves the cursor to its end. Non-numeric text is neither rejected nor stored.
        consumePzeditBinding.presentMoney.addTextChangedListener(new CustormTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (DisplayUtil.isFloatNum(s.toString())) {
                    if (Float.parseFloat(s.toString()) > 999999 || DisplayUtil.countNumAfterPoint(s.toString()) > 2) {
                        // setText re-enters this watcher with the restored text before the cursor
                        // is moved to its end.
                        consumePzeditBinding.presentMoney.setText(discountMoney);
                        consumePzeditBinding.presentMoney.setSelection(discountMoney.length());
                    } else {
                        discountMoney = s.toString();
                    }
                }
            }
        });
        consumePzeditBinding.rechargeMoney.addTextChangedListener(new CustormTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (DisplayUtil.isFloatNum(s.toString())) {
                    if (Float.parseFloat(s.toString()) > 999999 || DisplayUtil.countNumAfterPoint(s.toString()) > 2) {
                        consumePzeditBinding.rechargeMoney.setText(targetMoney);
                        consumePzeditBinding.rechargeMoney.setSelection(targetMoney.length());
                    } else {
                        targetMoney = s.toString();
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
        wheelPopupWindow = new WheelPopupWindow(this, 3);
        // Only year data is set up front; month and day wheels are filled on demand through
        // getWheelDataBean.
        wheelPopupWindow.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow.setCallBackListener(this);
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
        showRightText("完成", this);
        // The extras come from ConsumeSettingActivity. currentSettingBean is sent only for EDIT,
        // so the bean is read only inside the EDIT branch.
        discountType = intent.getStringExtra("discountType");
        type = intent.getIntExtra("type", ADD);
        isManagePwdEnable = intent.getStringExtra("isManagePwdEnable");
        currentSettingBean = (ConsumeSettingBean.SettingBean) intent.getSerializableExtra("currentSettingBean");
        setTitle("添加");
        // Delete is hidden by default and shown only for EDIT. This keeps reqData's delete path,
        // which needs currentSettingBean, out of reach in ADD mode.
        consumePzeditBinding.deleteTextView.setVisibility(View.GONE);
        if (type == EDIT) {
            setTitle("修改");
            beginDate = currentSettingBean.getBeginTime();
            endDate = currentSettingBean.getEndTime();
            consumePzeditBinding.deleteTextView.setVisibility(View.VISIBLE);
            consumePzeditBinding.rechargeMoney.setText(currentSettingBean.getTargetAmount());
            consumePzeditBinding.presentMoney.setText(currentSettingBean.getDiscountAmount());
            // Reading back from the views keeps targetMoney and discountMoney equal to what is
            // shown, which are the values the watchers restore on a rejected edit.
            targetMoney = consumePzeditBinding.rechargeMoney.getText().toString();
            discountMoney = consumePzeditBinding.presentMoney.getText().toString();
            consumePzeditBinding.beginTime.setText("" + beginDate);
            consumePzeditBinding.endTime.setText("" + endDate);
        }
        // A discountType equal to RECHARGE gives the recharge labels; any other value, including
        // null, gives the consume labels.
        if (!StrHelper.isEmpty(discountType) && discountType.equals(ConsumeSettingActivity.RECHARGE)) {
            consumePzeditBinding.targetLabelText.setText("充值满");
            consumePzeditBinding.presentLabelText.setText("赠送");
        } else {
            consumePzeditBinding.targetLabelText.setText("消费满");
            consumePzeditBinding.presentLabelText.setText("减少");
        }
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so that reqData, possibly run later from onPasswordCorrectly,
        // knows which click started it.
        currentResId = v.getId();
        KeyBoardUtils.closeKeybord(this);
        switch (v.getId()) {
            case R.id.clearDateTime:
                beginDate = "";
                endDate = "";
                consumePzeditBinding.beginTime.setText("");
                consumePzeditBinding.endTime.setText("");
                break;
            case R.id.beginTime:
                wheelType = 1;
                // The wheels are preset from the current begin date, split by
                // DateUtils.getYearMonthDay into year, month and day parts. wheelType tells
                // onConfirm to write the result back to beginDate.
                wheelPopupWindow.setFirstCurrentData(DataFactory.productYearWheelDataBean("" + DateUtils.getYearMonthDay(beginDate, "Y")));
                wheelPopupWindow.setSecondCurrentData(DataFactory.productMonthWheelDataBean("" + DateUtils.getYearMonthDay(beginDate, "Y"), DateUtils.getYearMonthDay(beginDate, "M")));
                wheelPopupWindow.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(beginDate, "D")));
                wheelPopupWindow.show();
                break;
            case R.id.endTime:
                wheelType = 2;
                wheelPopupWindow.setFirstCurrentData(DataFactory.productYearWheelDataBean("" + DateUtils.getYearMonthDay(endDate, "Y")));
                wheelPopupWindow.setSecondCurrentData(DataFactory.productMonthWheelDataBean("" + DateUtils.getYearMonthDay(endDate, "Y"), DateUtils.getYearMonthDay(endDate, "M")));
                wheelPopupWindow.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(endDate, "D")));
                wheelPopupWindow.show();
                break;
            case R.id.actionbar_text:
                // The amounts are re-read from the fields because the watchers do not store
                // non-numeric text. The checks run in order, and the first failure shows a toast
                // and stops.
                discountMoney = consumePzeditBinding.presentMoney.getText().toString();
                targetMoney = consumePzeditBinding.rechargeMoney.getText().toString();
                if (StrHelper.isEmpty(targetMoney)) {
                    ToastUtil.showToast("请输入目标金额");
                    break;
                }
                if (StrHelper.isEmpty(discountMoney)) {
                    ToastUtil.showToast("请输入优惠金额");
                    break;
                }
                if (!DisplayUtil.isFloatNum(targetMoney)) {
                    ToastUtil.showToast("请输入合法目标金额");
                    break;
                }
                if (!DisplayUtil.isFloatNum(discountMoney)) {
                    ToastUtil.showToast("请输入合法优惠金额");
                    break;
                }
                // The discount must not exceed the target: a target of 100 with a discount of 120
                // is refused, while 100 with 100 passes.
                if (Float.parseFloat(discountMoney) > Float.parseFloat(targetMoney)) {
                    ToastUtil.showToast("优惠金额不能大于目标金额");
                    break;
                }

                // Dates are optional, and ordering is checked only when both are set and both pass
                // verDate. Equal dates, or a begin date after the end date, are refused.
                if (!StrHelper.isEmpty(beginDate) && !StrHelper.isEmpty(endDate)) {
                    if (DateUtils.verDate(beginDate)&&DateUtils.verDate(endDate)) {
                        Date beginDateTime = DateUtils.convertToDate(beginDate, "yyyy-MM-dd");
                        Date endDateTime = DateUtils.convertToDate(endDate, "yyyy-MM-dd");
                        long result = DateUtils.compareDate(beginDateTime, endDateTime);
                        if (result == 0) {
                            ToastUtil.showToast("开始日期不能等于结束日期");
                            break;
                        } else if (result > 0) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            break;
                        }
                    }
                }
                // validation passed: continue into the submit handling below
            case R.id.deleteTextView:
                // Delete and save share this step. With the password setting on, the keypad
                // collects the password and reqData runs from onPasswordCorrectly; otherwise
                // reqData runs at once with an empty password.
                if ("1".equals(isManagePwdEnable)) {
                    adminPsd();
                } else {
                    KeyBoardUtils.closeKeybord(this);
                    reqData();
                }
                break;
        }
    }

    private void reqData() {
        // Encryption is skipped when no password was entered, so the presenter receives "" on the
        // no-password path.
        if (!StrHelper.isEmpty(managePassword)) {
            managePassword = new AESHelper().encrypt(managePassword);
        }
        // Dispatches on the click stored in onClick. For a save, type picks a new save for ADD or
        // an update by the rule's discountId for EDIT.
        switch (currentResId) {
            case R.id.deleteTextView:
                presenter.deleteMarketingPZ(currentSettingBean.getDiscountId(), managePassword);
                break;
            case R.id.actionbar_text:
                if (type == ADD) {
                    presenter.saveMarketingPZInfo(discountType, targetMoney, discountMoney, beginDate, endDate, managePassword);
                } else if (type == EDIT) {
                    presenter.updateMarketingPZ(currentSettingBean.getDiscountId(), targetMoney, discountMoney, beginDate, endDate, managePassword);
                }
                break;
        }
        // Cleared so that a later request never reuses, or encrypts a second time, the previous
        // entry.
        managePassword = "";
    }

    @Override
    public void onForgetPassword() {

    }

    @Override
    public void onInputCompleted(CharSequence password) {
        // Stores the raw entry only; the request is sent from onPasswordCorrectly.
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

    @Override
    public void onConfirm(List<WheelDataBean> wheelDataBeanList, int mWheelType) {
        // A date needs year, month and day entries, so a list of two or fewer is ignored. Each
        // entry is matched on its data type label, and the parts are joined as "year-month-day".
        // wheelType, set when the begin or end field was clicked, picks which date receives the
        // result.
        if (wheelDataBeanList == null || wheelDataBeanList.size() <= 2) {
            return;
        }

        String year = "";
        String monath = "";
        String day = "";
        for (WheelDataBean wheelDataBean : wheelDataBeanList) {
            if (wheelDataBean.getDataType().equals("年份")) {
                year = wheelDataBean.getValue();
            } else if (wheelDataBean.getDataType().equals("月份")) {
                monath = wheelDataBean.getValue();
            } else if (wheelDataBean.getDataType().equals("日期")) {
                day = wheelDataBean.getValue();
            }
        }
        if (wheelType == 1) {
            beginDate = year + "-" + monath + "-" + day;
            consumePzeditBinding.beginTime.setText(beginDate);
        } else if (wheelType == 2) {
            endDate = year + "-" + monath + "-" + day;
            consumePzeditBinding.endTime.setText(endDate);
        }
    }

    @Override
    public WheelDataBean[] getWheelDataBean(WheelDataBean wheelDataBean, WheelDataBean secondwheelDataBean, int index) {
        // Called by the popup to fill a dependent wheel: index 2 builds the months for the chosen
        // year, and index 3 builds the days for the chosen year and month. Any other index gets an
        // empty array.
        WheelDataBean[] wheelDataBeen = {};

        if (index == 2) {
            wheelDataBeen = DataFactory.pruductMonthWheelData(wheelDataBean);
        } else if (index == 3) {
            wheelDataBeen = DataFactory.pruductDayWheelData(wheelDataBean, secondwheelDataBean);
        }

        return wheelDataBeen;
    }

    @Override
    public void refreshMarketingPZ(ConsumeSettingBean consumeSettingBean) {

    }

    @Override
    public void operateMarketingSuceess() {
        // On success the editor closes, and ConsumeSettingActivity reloads its list in onResume.
        ToastUtil.showToast("操作成功！");
        finish();
    }

    @Override
    public void operateMarketingFailure(String code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void adminPsd() {
        KeyBoardUtils.closeKeybord(this);
        // The keypad's callbacks above carry the flow on to reqData.
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }
}
