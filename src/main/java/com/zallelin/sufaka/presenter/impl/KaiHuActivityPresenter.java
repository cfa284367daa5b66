/*
 * Backs a screen that lists Kaihu records page by page and fetches a QrCode. getKaiHuList and
 * reqQrCode follow the same steps: show the progress dialog and hand the API call and a callback
 * to addSubscription. Each passes the parsed body to the view on code "0", shows the server's
 * message for any other code or the failure message on failure, and closes the dialog in
 * onCompleted. The two requests share only the view and its progress dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Kaihu;
import com.zallelin.sufaka.model.QrCode;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IKaiHuActivityPresenter;
import com.zallelin.sufaka.uiview.IKaiHuActivityView;

public class KaiHuActivityPresenter extends BasePresenter<IKaiHuActivityView> implements IKaiHuActivityPresenter{

    private final String TAG = this.getClass().getSimpleName();

    public KaiHuActivityPresenter(IKaiHuActivityView v) {
        this.attachView(v);
    }

    @Override
    public void getKaiHuList(int pageNo, int pageSize) {
        view.showProgressDialog();
        addSubscription(apiStores.kaihuList(pageNo, pageSize),
                new SubscriberCallBack<>(new APICallback<Result<Kaihu>>() {

                    @Override
                    public void onSuccess(Result<Kaihu> model) {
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
                })
        );
    }

    @Override
    public void reqQrCode() {
        view.showProgressDialog();
        addSubscription(apiStores.reqQrCode(),
                new SubscriberCallBack<>(new APICallback<Result<QrCode>>() {

                    @Override
                    public void onSuccess(Result<QrCode> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.refreshQrCode(model.getJsonData());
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
