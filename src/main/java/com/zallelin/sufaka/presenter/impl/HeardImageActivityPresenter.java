/*
 * Uploads an avatar image as a multipart part and tells the view through updateOk when it
 * succeeds. It follows the shared pattern: the progress dialog is shown first, and
 * apiStores.uploadAvatar is handed with its callback to addSubscription. Code "0" is success,
 * other codes or failures are shown as messages, and the dialog is closed in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IHeardImageActivityPresenter;
import com.zallelin.sufaka.uiview.IHeardImageActivityView;

import okhttp3.MultipartBody;

public class HeardImageActivityPresenter extends BasePresenter<IHeardImageActivityView> implements IHeardImageActivityPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public HeardImageActivityPresenter(IHeardImageActivityView view) {
        super();
        attachView(view);
    }

    @Override
    public void updata(int type, MultipartBody.Part enterpriseAvatar) {
        view.showProgressDialog();
        addSubscription(apiStores.uploadAvatar(enterpriseAvatar), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        view.updateOk();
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
