/*
 * Loads a page of expanded members through apiStores.reqExpandmemberList and passes the
 * Expandmember payload to view.showtTransmissionInfo on a "0" result code. Other codes and
 * failures show a message, and onCompleted closes the progress dialog opened before the request.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IUnTransmissionFragmentPresenter;
import com.zallelin.sufaka.uiview.IUnTransmissionFragmentView;

public class UnTransmissionFragmentPresenter extends BasePresenter<IUnTransmissionFragmentView> implements IUnTransmissionFragmentPresenter{
    private final String TAG=getClass().getSimpleName();
    public UnTransmissionFragmentPresenter(IUnTransmissionFragmentView mView){
        // Attaches the view first, since the request method uses it before sending anything.
        attachView(mView);
    }
    @Override
    public void getExpandmember(boolean isEnabled, int page_no, int page_size) {
        view.showProgressDialog();
        addSubscription(apiStores.reqExpandmemberList(isEnabled,page_no,page_size),
                new SubscriberCallBack<>(new APICallback<Result<Expandmember>>() {
                    @Override
                    public void onSuccess(Result<Expandmember> model) {
                        switch (model.getCode()){
                            case "0":
                                view.showtTransmissionInfo(model.getJsonData());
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
