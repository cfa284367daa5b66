/*
 * Fetches the refund records for one order. getRefundList opens the progress dialog, subscribes to
 * getRefundList with the order id and passes the RefundList payload to view.refresh when the code
 * is "0". Other codes and network failures show their message through showMsg, and onCompleted
 * closes the dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.RefundList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IRefundListActivityPresenter;
import com.zallelin.sufaka.uiview.IRefundListActivityView;

public class RefundListAcitivityPresenter extends BasePresenter<IRefundListActivityView> implements IRefundListActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    public RefundListAcitivityPresenter(IRefundListActivityView view) {
        this.attachView(view);
    }

    @Override
    public void getRefundList(String orderId) {
        view.showProgressDialog();
        this.addSubscription(apiStores.getRefundList(orderId), new SubscriberCallBack<>(new APICallback<Result<RefundList>>() {
            @Override
            public void onSuccess(Result<RefundList> model) {
                switch (model.getCode()) {
                    case "0":
                        view.refresh(model.getJsonData());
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
