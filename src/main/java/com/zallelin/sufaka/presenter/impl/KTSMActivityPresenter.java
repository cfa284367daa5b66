/*
 * Requests QR code payment activation from the server and tells the view whether it worked.
 * regOpen shows the progress dialog and sends applyQRCodePay, which takes no arguments. A response
 * with code "0" calls openOK, any other code shows the server's message, a failure shows the
 * failure message, and onCompleted closes the dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IKTSMActivityPresenter;
import com.zallelin.sufaka.uiview.IKTSMActivityView;

public class KTSMActivityPresenter extends BasePresenter<IKTSMActivityView> implements IKTSMActivityPresenter{

    private final String TAG = this.getClass().getSimpleName();

    public KTSMActivityPresenter(IKTSMActivityView v) {
        this.attachView(v);
    }

    @Override
    public void regOpen() {
        view.showProgressDialog();
        addSubscription(apiStores.applyQRCodePay(),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {

                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.openOK();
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
