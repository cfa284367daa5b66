/*
 * Changes the user's password: modifyPwd sends the old and new passwords through
 * apiStores.modifyPwd. On a "0" result code it shows a ToastUtil toast and calls view.goBack.
 * Other codes and failures show the message through the view, and onCompleted closes the progress
 * dialog opened before the request.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IUpdateUsrPsdActivityPresenter;
import com.zallelin.sufaka.uiview.IUpdateUsrPsdActivityView;
import com.zallelin.sufaka.utils.ToastUtil;

public class UpdateUsrPsdActivityPresenter extends BasePresenter<IUpdateUsrPsdActivityView> implements IUpdateUsrPsdActivityPresenter{
    private final String TAG=getClass().getSimpleName();
    public UpdateUsrPsdActivityPresenter(IUpdateUsrPsdActivityView mView){
        attachView(mView);
    }
    @Override
    public void modifyPwd(String old_pwd, String new_pwd) {
        view.showProgressDialog();
        addSubscription(apiStores.modifyPwd(old_pwd,new_pwd),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()){
                            case "0":
                                ToastUtil.showToast("密码已修改");
                                view.goBack();
                                break;
                            default:
                                view.showMsg(model.getMsg());
                                break;
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure leaves the screen open, since goBack is only called on code
                        // "0".
                        view.showMsg(msg);
                    }
                    @Override
                    public void onCompleted() {
                        view.closeProgressDialog();
                    }
                }));
    }
}
