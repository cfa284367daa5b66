/*
 * Submits a record number and one multipart file part in a single upload request, with the
 * progress dialog shown meanwhile. On code "0" it calls view.CommitOK, and any other code or a
 * failure shows a message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.uiview.IFaKaBeiAnAuthenticationView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaKaBeiAnAuthenticationPresenter extends BasePresenter<IFaKaBeiAnAuthenticationView> implements IFaKaBeiAnAuthenticationPresenter {

    public FaKaBeiAnAuthenticationPresenter(IFaKaBeiAnAuthenticationView view) {
        attachView(view);
    }

    @Override
    public void CommitFreeAuth(String recordno, MultipartBody.Part body) {
        view.showProgressDialog();

        // recordno is wrapped in a RequestBody with no media type, so it is sent as a plain
        // multipart field beside the file part. body is passed through exactly as the caller built
        // it.
        addSubscription(apiStores.reqBeianFreeSubmit(
                RequestBody.create(null, recordno),
                body), new SubscriberCallBack<>(new APICallback<Result<String>>() {

            @Override
            public void onSuccess(Result<String> model) {
                String code = model.getCode();
                switch (code) {
                    case "0":
                        // Only the code is checked, and the String payload is not forwarded.
                        view.CommitOK();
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
