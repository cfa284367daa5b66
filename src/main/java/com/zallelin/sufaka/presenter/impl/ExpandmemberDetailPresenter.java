/*
 * Requests the ExpandmemberDetail record, which takes no arguments, while the progress dialog is
 * shown. On code "0" the payload goes to view.getDetail, and any other code or a failure shows a
 * message instead. The dialog is closed in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ExpandmemberDetail;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IExpandmemberDetailPresenter;
import com.zallelin.sufaka.uiview.IExpandmemberDetailView;

public class ExpandmemberDetailPresenter extends BasePresenter<IExpandmemberDetailView> implements IExpandmemberDetailPresenter {

    public ExpandmemberDetailPresenter(IExpandmemberDetailView view) {
        attachView(view);
    }

    @Override
    public void reqDetail() {
        view.showProgressDialog();
        // The dialog is opened before subscribing, so it stays up until onCompleted runs.
        addSubscription(apiStores.reqExpandmemberDetail(), new SubscriberCallBack<>(new APICallback<Result<ExpandmemberDetail>>() {

            @Override
            public void onSuccess(Result<ExpandmemberDetail> model) {
                String code = model.getCode();
                switch (code){
                    case "0":
                        // getDetail receives the payload exactly as returned inside the Result.
                        view.getDetail(model.getJsonData());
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
