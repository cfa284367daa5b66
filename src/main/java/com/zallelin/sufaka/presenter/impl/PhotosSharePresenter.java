/*
 * Requests enterprise information for a photo-share screen. reqShare opens the progress dialog,
 * subscribes to reqEnterpriseInfo and passes the server message to the view on any non-"0" code or
 * network failure. onCompleted closes the progress dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EnterpriseInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IPhotosSharePresenter;
import com.zallelin.sufaka.uiview.IPhotosShareView;

public class PhotosSharePresenter extends BasePresenter<IPhotosShareView> implements IPhotosSharePresenter {

    public PhotosSharePresenter(IPhotosShareView view) {
        this.attachView(view);
    }

    @Override
    public void reqShare() {
        view.showProgressDialog();
        this.addSubscription(apiStores.reqEnterpriseInfo(), new SubscriberCallBack<>(new APICallback<Result<EnterpriseInfo>>() {
            @Override
            public void onSuccess(Result<EnterpriseInfo> model) {
                switch (model.getCode()) {
                    case "0":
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
