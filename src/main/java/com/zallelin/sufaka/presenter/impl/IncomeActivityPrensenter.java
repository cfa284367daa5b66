/*
 * Loads enterprise income figures for the view and turns a list of income results into bar chart
 * entries for the MPAndroidChart library. reqEnterpriseIncome uses the shared request pattern and
 * sends the EnterpriseIncome payload to refreshView on Result code "0". makeBarEntry is a separate
 * helper that reads only its argument and keeps no state, so the view can call it with the
 * payload's results.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EnterpriseIncome;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IIncomeActivityPresenter;
import com.zallelin.sufaka.uiview.IIncomeActivityView;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivityPrensenter extends BasePresenter<IIncomeActivityView> implements IIncomeActivityPresenter {

    public IncomeActivityPrensenter(IIncomeActivityView<EnterpriseIncome> view) {
        super();
        attachView(view);
    }

    @Override
    public void reqEnterpriseIncome() {
        view.showProgressDialog();
        addSubscription(apiStores.reqEnterpriseIncome(), new SubscriberCallBack<>(new APICallback<Result<EnterpriseIncome>>() {
            @Override
            public void onSuccess(Result<EnterpriseIncome> model) {
                switch (model.getCode()) {
                    case "0":
                        view.refreshView(model.getJsonData());
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public ArrayList<BarEntry> makeBarEntry(List<EnterpriseIncome.ResultsBean> resultsBeanList) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        if (resultsBeanList != null && resultsBeanList.size() > 0) {
            for (int i = 0; i < resultsBeanList.size(); i++) {
                barEntries.add(new BarEntry(i, (float) resultsBeanList.get(i).getAmount()));
            }
        }
        return barEntries;
    }
}
