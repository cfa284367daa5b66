/*
 * Drives a reporting screen with three independent requests: loading the enterprise's info,
 * loading existing reporting info and submitting a report. Each request shows the progress dialog
 * and registers the API call and a callback with addSubscription. On code "0" it calls one view
 * method; other codes show the server's message, failures show the failure message, and
 * onCompleted closes the dialog. The presenter keeps no state between the requests and enforces no
 * order among them.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EnterpriseInfo;
import com.zallelin.sufaka.model.ReportingInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IJiDuShangBaoPresenter;
import com.zallelin.sufaka.uiview.IIJiDuShangBaoView;

public class JiDuShangBaoPresenter extends BasePresenter<IIJiDuShangBaoView> implements IJiDuShangBaoPresenter{

    /**
     * The view is attached at construction, so view is set before any of the request methods below
     * can use it.
     */
    public JiDuShangBaoPresenter(IIJiDuShangBaoView v) {
        this.attachView(v);
    }

    @Override
    public void enterpriseInfo() {
        view.showProgressDialog();
        addSubscription(apiStores.reqEnterpriseInfo(),
                new SubscriberCallBack<>(new APICallback<Result<EnterpriseInfo>>() {

                    @Override
                    public void onSuccess(Result<EnterpriseInfo> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The EnterpriseInfo body is handed to the view as parsed; no
                                // field of it is checked here.
                                view.getEnterpriseInfo(model.getJsonData());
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
                })
        );
    }

    @Override
    public void reportingInfo() {
        view.showProgressDialog();
        addSubscription(apiStores.reqReportingInfo(),
                new SubscriberCallBack<>(new APICallback<Result<ReportingInfo>>() {

                    @Override
                    public void onSuccess(Result<ReportingInfo> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The ReportingInfo body is passed on as parsed. Unlike
                                // reportSubmit, here the body is what the view receives.
                                view.getReportingInfo(model.getJsonData());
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
                })
        );
    }

    /**
     * All 24 report fields are strings and are forwarded by position to reqReportSubmit, in the
     * order declared here. Swapping two arguments therefore compiles and sends values under the
     * wrong fields. No value is validated, trimmed or formatted here, so empty or null strings
     * reach reqReportSubmit unchanged.
     */
    @Override
    public void reportSubmit(String year, String quarter, String mobile, String majorBizIncome, String profit,
                             String lastMajorBizIncome, String depositType, String bankName,
                             String subbranchName, String accountName, String accountNo, String depositAmount, String depositRate
            , String rateValidDate, String usedSedimentFund, String depositEffectiveDate, String depositDueDate, String insuranceCompanyName, String insuranceNo, String insuranceAmount,
                             String insuranceRate, String insuranceFee, String policyEffectiveDate,
                             String policyDueDate) {
        view.showProgressDialog();
        addSubscription(apiStores.reqReportSubmit(year, quarter, mobile, majorBizIncome, profit, lastMajorBizIncome, depositType, bankName, subbranchName, accountName, accountNo, depositAmount,depositRate,rateValidDate,usedSedimentFund,depositEffectiveDate,depositDueDate, insuranceCompanyName, insuranceNo, insuranceAmount, insuranceRate, insuranceFee, policyEffectiveDate, policyDueDate),
                new SubscriberCallBack<>(new APICallback<Result<ReportingInfo>>() {

                    @Override
                    public void onSuccess(Result<ReportingInfo> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.getReportSubmit();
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
                })
        );
    }
}
