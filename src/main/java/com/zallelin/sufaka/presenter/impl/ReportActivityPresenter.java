/*
 * Loads monthly statistics for a report screen in two variants: getList calls reqStatistics and
 * getBKList calls reqStatisticsCard, both with the same month, store and user filters. On code "0"
 * each passes its payload, a ReportBean or a StatisticsCardBean, to the view's setList, so setList
 * must accept both types. Other codes and network failures go to showMsg, and onCompleted calls
 * closeProgressDialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ReportBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StatisticsCardBean;
import com.zallelin.sufaka.presenter.IReportActivityPresenter;
import com.zallelin.sufaka.view.IReportActivityView;

public class ReportActivityPresenter extends BasePresenter<IReportActivityView> implements  IReportActivityPresenter {

    private final String TAG = getClass().getSimpleName();


    public ReportActivityPresenter(IReportActivityView view) {
        this.attachView(view);
    }

    @Override
    public void getList(String yMonth, String storeId, String userId) {
        this.addSubscription(apiStores.reqStatistics(yMonth, storeId, userId), new SubscriberCallBack<>(new APICallback<Result<ReportBean>>() {
            @Override
            public void onSuccess(Result<ReportBean> model) {
                switch (model.getCode()) {
                    // The qualified ReportActivityPresenter.this.view below reads the same
                    // inherited field as the bare view used in the other branches.
                    case "0":
                        ((ReportActivityPresenter.this).view).setList(model.getJsonData());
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
    public void getBKList(String yMonth, String storeId, String userId) {
        this.addSubscription(apiStores.reqStatisticsCard(yMonth, storeId, userId), new SubscriberCallBack<>(new APICallback<Result<StatisticsCardBean>>() {


            @Override
            public void onSuccess(Result<StatisticsCardBean> model) {
                switch (model.getCode()) {
                    case "0":
                        ((ReportActivityPresenter.this).view).setList(model.getJsonData());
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


}
