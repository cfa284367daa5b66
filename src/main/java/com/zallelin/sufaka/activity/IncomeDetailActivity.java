/*
 * Shows one income transaction. initView reads the tradeId extra, onCreate then asks the presenter
 * for that transaction, and the presenter calls back refreshIncomeDetail, which fills the cashier,
 * amount, trade number, time, pay mode, recharge amount, fee and store labels. A missing extra
 * gives tradeId 0.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityIncomeDetailBinding;
import com.zallelin.sufaka.model.IncomeDetail;
import com.zallelin.sufaka.presenter.IIncomeDetailPresenter;
import com.zallelin.sufaka.presenter.impl.IncomeDetailPrensenter;
import com.zallelin.sufaka.uiview.IIncomeDetailView;

public class IncomeDetailActivity extends MVPActivity<IIncomeDetailPresenter> implements IIncomeDetailView<IncomeDetail> {
    ActivityIncomeDetailBinding view;
    int tradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_income_detail);
        // initView must run before the request, because that is where tradeId is read from the
        // launching intent.
        initView();
        presenter.reqIncomeDetail(tradeId);
    }

    @Override
    protected IIncomeDetailPresenter createPresenter() {
        return new IncomeDetailPrensenter(this);
    }

    @Override
    protected void initView() {
        setTitle("详情");
        // Uses the inherited intent field. The key matches the extra IncomeDetailListActivity puts
        // when a row is tapped.
        tradeId = intent.getIntExtra("tradeId", 0);
    }

    @Override
    public void refreshIncomeDetail(IncomeDetail incomeDetail) {
        // A null response leaves the labels as laid out.
        if (incomeDetail != null) {
            view.cashierTv.setText(incomeDetail.getBizUserName());
            // Amounts are shown as delivered, with only a currency sign or unit added and no
            // reformatting.
            view.incomeMoneyTv.setText("¥" + incomeDetail.getIncomeAmt());
            view.numTv.setText(incomeDetail.getTradeNo());
            view.dateTimeTv.setText(incomeDetail.getTradeTime());
            view.incomeWayTv.setText(incomeDetail.getPayModeDesc());
            view.moneyTv.setText(incomeDetail.getRechargeAmount() + "元");
            view.feeTv.setText(incomeDetail.getPoundage() + "元");
            view.storeTv.setText(incomeDetail.getStoreName());
        }
    }


    public void onClick(View view) {

    }
}
