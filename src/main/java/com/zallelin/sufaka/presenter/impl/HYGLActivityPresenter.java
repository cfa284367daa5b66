/*
 * Loads one page of the member list for a mobile number and hands the HYGL payload to the view's
 * refresh method. It follows the shared request pattern. The dialog is shown before the call and
 * closed in onCompleted; code "0" is success, and any other code or a failure is shown as a
 * message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.HYGL;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IHYGLActivityPresenter;
import com.zallelin.sufaka.uiview.IHYGLActivityView;

/**
 * 会员列表请求
 */
public class HYGLActivityPresenter extends BasePresenter<IHYGLActivityView> implements IHYGLActivityPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public HYGLActivityPresenter(IHYGLActivityView view) {
        super();
        attachView(view);
    }

    @Override
    public void getList(String moblie, int pageNo) {
        view.showProgressDialog();
        addSubscription(apiStores.getHYList(moblie, pageNo), new SubscriberCallBack<>(new APICallback<Result<HYGL>>() {
            @Override
            public void onSuccess(Result<HYGL> model) {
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
