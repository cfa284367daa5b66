/*
 * Loads a page of CouponFissions data for a customer user through apiStores.couponFissions and
 * passes the payload to view.getOK on a "0" result code. Other codes and failures show a message,
 * and onCompleted closes the progress dialog opened before the request.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.CouponFissions;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IUserCouponPresenter;
import com.zallelin.sufaka.uiview.IUserCouponView;

public class UserCouponPresenter extends BasePresenter<IUserCouponView> implements IUserCouponPresenter{
    public UserCouponPresenter(IUserCouponView mView){
        attachView(mView);
    }
    @Override
    public void getYHQ(String custUserId, int curPage, int pageSize) {
        view.showProgressDialog();
        addSubscription(apiStores.couponFissions(custUserId,curPage,pageSize),
                new SubscriberCallBack<>(new APICallback<Result<CouponFissions>>() {
                    @Override
                    public void onSuccess(Result<CouponFissions> model) {
                        switch (model.getCode()){
                            case "0":
                                view.getOK(model.getJsonData());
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
