/*
 * Loads enterprise info for a detail screen. qyInfo calls the qyInfo endpoint with the fixed
 * argument "1.0", forwards the QYInfo payload to showInfo on code "0", and otherwise shows the
 * server or network message. onCompleted calls closeProgressDialog on the view.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.QYInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IQYDetailActivityPresenter;
import com.zallelin.sufaka.uiview.IQYDetailActivityView;

public class QYDetailActivitytPresenter extends BasePresenter<IQYDetailActivityView> implements IQYDetailActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    public QYDetailActivitytPresenter(IQYDetailActivityView view) {
        this.attachView(view);
    }

    @Override
    public void qyInfo() {
        this.addSubscription(apiStores.qyInfo("1.0"), new SubscriberCallBack<>(new APICallback<Result<QYInfo>>() {
            @Override
            public void onSuccess(Result<QYInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        view.showInfo(model.getJsonData());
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
