/*
 * Loads the detail of a single income record for a detail screen. reqIncomeDetail shows the
 * progress dialog and sends logId to the API. On a response with code "0" it hands the parsed
 * IncomeDetail to the view's refreshIncomeDetail; any other code shows the server's message, and a
 * transport failure shows the failure message. The dialog is closed in onCompleted rather than in
 * either outcome branch.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.IncomeDetail;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IIncomeDetailPresenter;
import com.zallelin.sufaka.uiview.IIncomeDetailView;

public class IncomeDetailPrensenter extends BasePresenter<IIncomeDetailView> implements IIncomeDetailPresenter {

    public IncomeDetailPrensenter(IIncomeDetailView<IncomeDetail> iView) {
        this.attachView(iView);
    }

    @Override
    public void reqIncomeDetail(int logId) {
        view.showProgressDialog();
        addSubscription(apiStores.reqIncomeDetail(logId),
                new SubscriberCallBack<>(new APICallback<Result<IncomeDetail>>() {

                    @Override
                    public void onSuccess(Result<IncomeDetail> model) {
                        switch (model.getCode()) {
                            case "0":
                                ((IIncomeDetailView) view).refreshIncomeDetail(model.getJsonData());
                                break;
                            // A non-zero code arrives through onSuccess, not onFailure, so the
                            // server's own message is what the user sees.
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
