/*
 * Drives a screen that sets a management password confirmed by an SMS code. setManagePwdSmsCode
 * asks the server to send the code, and setPassword then submits the new password together with
 * that code. Both go through apiStores and addSubscription and branch on the Result code string.
 * Success is reported with a ToastUtil toast rather than through the view, and only setPassword
 * then calls view.goBack.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IUpdateAdminPsdActivityPresenter;
import com.zallelin.sufaka.uiview.IUpdateAdminPsdActivityView;
import com.zallelin.sufaka.utils.ToastUtil;

public class UpdateAdminPsdActivityPresenter extends BasePresenter<IUpdateAdminPsdActivityView> implements IUpdateAdminPsdActivityPresenter{
    private final String TAG=getClass().getSimpleName();
    public UpdateAdminPsdActivityPresenter(IUpdateAdminPsdActivityView mView){

        attachView(mView);
    }
    @Override
    public void setPassword(String password, String smsCode) {
        view.showProgressDialog();
        addSubscription(apiStores.setManagePwd(password,smsCode),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()){
                            case "0":
                                ToastUtil.showToast("设置成功");
                                view.goBack();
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
    @Override
    public void setManagePwdSmsCode() {
        view.showProgressDialog();
        // Sends the fixed argument "1.0"; no other value, such as a phone number, is passed from
        // this class.
        addSubscription(apiStores.setManagePwdSmsCode("1.0"),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()){
                            case "0":
                                // Success only shows a toast and calls no view method, so the
                                // screen is left as it was.
                                ToastUtil.showToast("短信已经发送");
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
