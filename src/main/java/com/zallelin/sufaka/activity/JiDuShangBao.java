/*
 * Quarterly report (SuBaoSongActivity's 季度运营数据 row). Loads the enterprise (name, contact
 * mobile) and the reporting info (year and quarter to report, the deposit types offered, kept in
 * the public static depositTypeList that ZJCGXXActivity and ZJCGXXEditActivity list). The user
 * enters the quarter's income, profit and last quarter's income, and fills the deposit-custody
 * section through ZJCGXXActivity -> ZJCGXXEditActivity, whose public static fields are read back
 * here on submit. The "isReporting" extra (a report already under way) turns the submit off.
 * "记录" in the action bar opens the submitted reports (ShangBaoJiLuActivity).
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EnterpriseInfo;
import com.zallelin.sufaka.model.ReportingInfo;
import com.zallelin.sufaka.presenter.IJiDuShangBaoPresenter;
import com.zallelin.sufaka.presenter.impl.JiDuShangBaoPresenter;
import com.zallelin.sufaka.uiview.IIJiDuShangBaoView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 季度上报
 */
public class JiDuShangBao extends MVPActivity<IJiDuShangBaoPresenter> implements IIJiDuShangBaoView<Object>, View.OnClickListener {

    /**
     * 资金存管类型, 由 reportingInfo 填充; 资金存管页据此列出可选类型
     */
    public static List<ReportingInfo.DepositType> depositTypeList = new ArrayList<>();

    /**
     * These labels are picked by position 0 to 3. getReportingInfo picks the entry whose index,
     * written as a decimal string, equals the quarter string from the reporting info, so "0" shows
     * 第一季度 and "3" shows 第四季度.
     */
    private static final String[] QUARTERS = {"第一季度", "第二季度", "第三季度", "第四季度"};

    private TextView enterpriseName;
    private TextView quarterView;
    private EditText mobile;
    private EditText majorBizIncome;
    private EditText profit;
    private EditText lastMajorBizIncome;
    private TextView deposit;
    /**
     * This stays null until getReportingInfo runs. submit refuses to send while it is null,
     * because the year and quarter it reports come from here.
     */
    private ReportingInfo reportingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jidu_shangbao);
        // initView has to run before the two presenter requests, because their callbacks
        // getEnterpriseInfo and getReportingInfo write into the views it looks up.
        initView();
        presenter.enterpriseInfo();
        presenter.reportingInfo();
    }

    @Override
    protected IJiDuShangBaoPresenter createPresenter() {
        return new JiDuShangBaoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("季度上报");
        showRightText("记录", this);
        enterpriseName = (TextView) findViewById(R.id.jdsb_enterprise);
        quarterView = (TextView) findViewById(R.id.jdsb_quarter);
        mobile = (EditText) findViewById(R.id.jdsb_mobile);
        majorBizIncome = (EditText) findViewById(R.id.jdsb_income);
        profit = (EditText) findViewById(R.id.jdsb_profit);
        lastMajorBizIncome = (EditText) findViewById(R.id.jdsb_last_income);
        deposit = (TextView) findViewById(R.id.jdsb_deposit);
        findViewById(R.id.jdsb_deposit_layout).setOnClickListener(this);
        TextView submit = (TextView) findViewById(R.id.jdsb_submit);
        // When a report is already under way, no click listener is attached, so submit() can never
        // run from this screen; the button is also disabled and relabelled.
        if (intent.getBooleanExtra("isReporting", false)) {
            submit.setText("本季度数据上报中");
            submit.setEnabled(false);
        } else {
            submit.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 资金存管页确认后带回的类型名称
        if (ZJCGXXEditActivity.isEditOK) {
            deposit.setText(ZJCGXXEditActivity.isEditName);
        }
    }

    @Override
    public void onClick(View v) {
        // Three click sources share this listener: the deposit row, the submit button (only when
        // no report is under way) and the action-bar text handed to showRightText.
        switch (v.getId()) {
            case R.id.jdsb_deposit_layout:
                startActivity(new Intent(this, ZJCGXXActivity.class));
                break;
            case R.id.jdsb_submit:
                submit();
                break;
            case R.id.actionbar_text:
                startActivity(new Intent(this, ShangBaoJiLuActivity.class));
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The checks run in order; the first failure shows its toast and stops, and the presenter
        // is called only when every check passes.
        if (reportingInfo == null) {
            ToastUtil.showToast("未获取到上报季度");
        } else if (!StrHelper.verPhone(mobile.getText().toString())) {
            ToastUtil.showToast("请输入正确的联系手机");
        } else if (TextUtils.isEmpty(majorBizIncome.getText().toString())) {
            ToastUtil.showToast("请输入本季度主营业务收入");
        } else if (TextUtils.isEmpty(profit.getText().toString())) {
            ToastUtil.showToast("请输入本季度利润");
        } else if (TextUtils.isEmpty(lastMajorBizIncome.getText().toString())) {
            ToastUtil.showToast("请输入上季度主营业务收入");
        } else if (!ZJCGXXEditActivity.isEditOK) {
            ToastUtil.showToast("请填写资金存管信息");
        } else {
            // Year and quarter come from reportingInfo, not from the quarter label. So a quarter
            // value that matched no label, and showed none, is still sent exactly as received.
            presenter.reportSubmit(reportingInfo.getYear(), reportingInfo.getQuarter(), mobile.getText().toString(),
                    majorBizIncome.getText().toString(), profit.getText().toString(), lastMajorBizIncome.getText().toString(),
                    ZJCGXXEditActivity.isEditType, ZJCGXXEditActivity.khyh_A, ZJCGXXEditActivity.khzh_A,
                    ZJCGXXEditActivity.etIDCrad_A, ZJCGXXEditActivity.ckzhh_A, ZJCGXXEditActivity.etYYZZ_A,
                    ZJCGXXEditActivity.ckfl_A, ZJCGXXEditActivity.fvzx_A, ZJCGXXEditActivity.etIDCrad2_A,
                    ZJCGXXEditActivity.cksx_A, ZJCGXXEditActivity.ckjz_A, ZJCGXXEditActivity.bxgs_B,
                    ZJCGXXEditActivity.bxbh_B, ZJCGXXEditActivity.bxje_B, ZJCGXXEditActivity.bxfl_B,
                    ZJCGXXEditActivity.bxf2_B, ZJCGXXEditActivity.cksx_b_B, ZJCGXXEditActivity.ckjz_b_B);
        }
    }

    @Override
    public void getEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        enterpriseName.setText(enterpriseInfo.getEnterpriseName());
        // The stored contact mobile fills the field only while it is empty, so a number the user
        // typed before this callback arrives is kept.
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            mobile.setText(enterpriseInfo.getMobile());
        }
    }

    @Override
    public void getReportingInfo(ReportingInfo info) {
        reportingInfo = info;
        String quarter = "";
        for (int i = 0; i < QUARTERS.length; i++) {
            // For example, getQuarter() "2" matches i = 2 and shows 第三季度 after the year. A value
            // outside "0" to "3", or null, matches nothing and leaves quarter empty, so only the
            // year and 年 appear.
            if (String.valueOf(i).equals(info.getQuarter())) {
                quarter = QUARTERS[i];
            }
        }
        quarterView.setText(info.getYear() + "年" + quarter);
        // The static list is emptied before it is refilled, so types from an earlier load do not
        // linger. When the info carries no types, the list stays empty.
        depositTypeList.clear();
        if (info.getDepositTypes() != null) {
            depositTypeList.addAll(info.getDepositTypes());
        }
    }

    @Override
    public void getReportSubmit() {
        // The presenter calls this once the submit succeeds; finish then closes this screen and
        // returns the user to the screen that opened it.
        ToastUtil.showToast("上报成功");
        finish();
    }
}
