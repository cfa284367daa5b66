/*
 * Submits member discount settings together with the management login password, using the same
 * reqsaveConsumeDiscount request as the discount-settings screen. A progress dialog is shown first
 * and closed in onCompleted. The result code decides the view's reaction: "0" confirms through
 * saveOK, "300002" and "300003" show the server message and then call adminPsd, and any other code
 * only shows the message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IVipAddActivityPresenter;
import com.zallelin.sufaka.uiview.IVipAddActivityView;

public class VipAddActivityPresenter extends BasePresenter<IVipAddActivityView> implements IVipAddActivityPresenter{
    private final String TAG = getClass().getSimpleName();
    public VipAddActivityPresenter(IVipAddActivityView iuiView){
        this.attachView(iuiView);
    }


    /**
     * All four arguments go to the request in this order and are not changed or checked here.
     */
    @Override
    public void reqSaveInfo(String consumeDiscountsPercent, boolean isconsume_discount_enabled, boolean iscollectcoupons, String manageLoginPwd) {
        view.showProgressDialog();

        addSubscription(apiStores.reqsaveConsumeDiscount(consumeDiscountsPercent,isconsume_discount_enabled,iscollectcoupons,manageLoginPwd),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()){
                            case "0":
                                view.saveOK();
                                break;

                            // This case and the next are handled the same way. The message is
                            // shown first, then adminPsd lets the view react to the password; a
                            // further code needing that treatment needs its own case with both
                            // calls.
                            case "300002":
                                view.showMsg(model.getMsg());
                                view.adminPsd();
                                break;

                            case "300003":
                                view.showMsg(model.getMsg());
                                view.adminPsd();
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
                })
        );
    }
}
