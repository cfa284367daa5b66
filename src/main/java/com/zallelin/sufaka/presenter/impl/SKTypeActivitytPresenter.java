/*
 * Fetches payment-mode information. getInfo subscribes to getPayModeInfo and hands the SKType
 * payload to showInfo when the code is "0", otherwise showing the server message. Network failures
 * also go to showMsg, and onCompleted calls closeProgressDialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.presenter.ISKTypeActivityPresenter;
import com.zallelin.sufaka.uiview.ISKTypeActivityView;

public class SKTypeActivitytPresenter extends BasePresenter<ISKTypeActivityView> implements ISKTypeActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    public SKTypeActivitytPresenter(ISKTypeActivityView view) {
        this.attachView(view);
    }

    @Override
    public void getInfo() {
        this.addSubscription(apiStores.getPayModeInfo(), new SubscriberCallBack<>(new APICallback<Result<SKType>>() {
            @Override
            public void onSuccess(Result<SKType> model) {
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
