/*
 * Loads consume coupon lists filtered by an enabled flag, and stops a marketing activity. Both
 * methods show the progress dialog and register the API call and a callback with addSubscription.
 * Each acts on code "0", shows the server's message for other codes or the failure message on
 * failure, and closes the dialog in onCompleted. The two calls share no state beyond the view.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ConsumeCoupon;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ILimitEnableFragmentPresenter;
import com.zallelin.sufaka.uiview.ILimitEnableFragmentView;

public class LimitEnableFragmentPresenter extends BasePresenter<ILimitEnableFragmentView> implements ILimitEnableFragmentPresenter {
    private final String TAG = this.getClass().getSimpleName();
    public LimitEnableFragmentPresenter(ILimitEnableFragmentView v) {
        this.attachView(v);
    }

    @Override
    public void getLimitEnableList(boolean isEnabled, int pageNo, int pageSize) {
        view.showProgressDialog();
        addSubscription(apiStores.reqConsumeCouponList(isEnabled, pageNo, pageSize),
                new SubscriberCallBack<>(new APICallback<Result<ConsumeCoupon>>() {

                    @Override
                    public void onSuccess(Result<ConsumeCoupon> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.showtEnableInfo(model.getJsonData());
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
    public void marketStop(String marketingType) {
        view.showProgressDialog();
        addSubscription(apiStores.marketStop(marketingType),
                new SubscriberCallBack<>(new APICallback<Result<ConsumeCoupon>>() {

                    @Override
                    public void onSuccess(Result<ConsumeCoupon> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.stop();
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
