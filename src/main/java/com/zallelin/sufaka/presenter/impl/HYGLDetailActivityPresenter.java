/*
 * Backs the member detail screen with four separate requests: member detail by id, member info by
 * user id, saving edited member info, and stock card detail by id. Each request shows the progress
 * dialog and hands an apiStores call with its callback to addSubscription. On a Result code of
 * "0", each one calls its own view method. Other codes show the server msg, failures show the
 * failure text, and each request closes the dialog in onCompleted. The methods share no state of
 * their own in this class.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.presenter.IHYGLDetailActivityPresenter;
import com.zallelin.sufaka.uiview.IHYGLDetailActivityView;

public class HYGLDetailActivityPresenter extends BasePresenter<IHYGLDetailActivityView> implements IHYGLDetailActivityPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public HYGLDetailActivityPresenter(IHYGLDetailActivityView view) {
        super();
        attachView(view);
    }

    @Override
    public void getHYGLDetail(String id) {
        view.showProgressDialog();
        addSubscription(apiStores.getHYGLDetail(id), new SubscriberCallBack<>(new APICallback<Result<HYGLDetail>>() {
            @Override
            public void onSuccess(Result<HYGLDetail> model) {
                switch (model.getCode()) {
                    case "0":
                        // The detail payload goes to showInfo; the other two payload types arrive
                        // through showHYInfo and showCardHYInfo.
                        view.showInfo(model.getJsonData());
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
    public void reqHYInfo(String userId) {
        view.showProgressDialog();
        addSubscription(apiStores.reqHYInfo(userId), new SubscriberCallBack<>(new APICallback<Result<HYInfo>>() {
            @Override
            public void onSuccess(Result<HYInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        // Member info fetched by userId is shown through showHYInfo, separate from
                        // the detail fetched by id above.
                        view.showHYInfo(model.getJsonData());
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
    public void saveHYInfo(String custUserId, String custUserName, String genderType, String birthday, String remark) {
        view.showProgressDialog();
        // The callback uses the raw Result type because only the code is read; no payload reaches
        // the view on success.
        addSubscription(apiStores.saveHYInfo(custUserId, custUserName, genderType, birthday, remark), new SubscriberCallBack<>(new APICallback<Result>() {
            @Override
            public void onSuccess(Result model) {
                switch (model.getCode()) {
                    case "0":
                        // saveHYInfoSuccess carries no data; the saved fields come back to the
                        // view only by calling reqHYInfo again.
                        view.saveHYInfoSuccess();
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
    public void getStockCardDetail(String id) {
        view.showProgressDialog();
        addSubscription(apiStores.stockCardDetail(id), new SubscriberCallBack<>(new APICallback<Result<StockCardDetail>>() {
            @Override
            public void onSuccess(Result<StockCardDetail> model) {
                switch (model.getCode()) {
                    case "0":
                        // Card detail is looked up by an id string and shown through
                        // showCardHYInfo.
                        view.showCardHYInfo(model.getJsonData());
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
