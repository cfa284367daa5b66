/*
 * Drives a screen that loads three kinds of service info, the pay-mode info, and can submit a
 * QR-code payment application, all through one request pattern. Each method shows the progress
 * dialog, passes an apiStores call and a SubscriberCallBack wrapping an APICallback to
 * addSubscription, then routes the answer back to the view. A Result whose code is the string "0"
 * counts as success, and its jsonData goes to view.reqResult with a fixed tag string. Any other
 * code shows the server's msg, and failures show the failure text. Because every success goes
 * through the single reqResult method, the tag is the only thing that tells the view which request
 * answered, so tags must match what the view checks.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.BeiAnServiceInfoBean;
import com.zallelin.sufaka.model.LwServiceInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.model.WeChatServiceInfo;
import com.zallelin.sufaka.presenter.IFaKaBeiAnLianWangPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnLianWangView;

public class FaKaBeiAnLianWangPresenter extends BasePresenter<IFaKaBeiAnLianWangView> implements IFaKaBeiAnLianWangPresenter {

    /**
     * Binds the view that every callback below reports to through the inherited view reference.
     */
    public FaKaBeiAnLianWangPresenter(IFaKaBeiAnLianWangView view) {
        super();
        attachView(view);
    }

    @Override
    public void getFaKaData() {
        // The dialog opened here is closed in onCompleted below, not in onSuccess or onFailure.
        view.showProgressDialog();
        addSubscription(apiStores.reqBeiAnServiceInfo(), new SubscriberCallBack<>(new APICallback<Result<BeiAnServiceInfoBean>>() {
            @Override
            public void onSuccess(Result<BeiAnServiceInfoBean> model) {
                // Codes are compared as strings, so only exactly "0" is success; a code such as
                // "00" falls to the message branch, and a null code would throw
                // NullPointerException from the string switch.
                switch (model.getCode()) {
                    case "0":
                        // The tag "reqBeiAnServiceInfo" lets the view's shared reqResult tell this
                        // answer apart from the other requests.
                        view.reqResult(model.getJsonData(), "reqBeiAnServiceInfo");
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the user; the int code is not used here.
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getLianWangData() {
        view.showProgressDialog();
        addSubscription(apiStores.reqLwServiceInfo(), new SubscriberCallBack<>(new APICallback<Result<LwServiceInfo>>() {
            @Override
            public void onSuccess(Result<LwServiceInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        // Reported under the tag "reqLwServiceInfo".
                        view.reqResult(model.getJsonData(), "reqLwServiceInfo");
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
    public void getWeiXin() {
        view.showProgressDialog();
        addSubscription(apiStores.reqWeChatServiceInfo(), new SubscriberCallBack<>(new APICallback<Result<WeChatServiceInfo>>() {
            @Override
            public void onSuccess(Result<WeChatServiceInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        // Reported under the tag "reqWeChatServiceInfo".
                        view.reqResult(model.getJsonData(), "reqWeChatServiceInfo");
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
    public void getOnLine() {
        view.showProgressDialog();
        addSubscription(apiStores.getPayModeInfo(), new SubscriberCallBack<>(new APICallback<Result<SKType>>() {
            @Override
            public void onSuccess(Result<SKType> model) {
                switch (model.getCode()) {
                    case "0":
                        // Pay-mode info from getPayModeInfo is reported under the tag
                        // "reqOnLineServiceInfo", so that is the string the view must match for
                        // this call.
                        view.reqResult(model.getJsonData(), "reqOnLineServiceInfo");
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
    public void getApplyQRCodePay() {
        view.showProgressDialog();
        // The payload is typed only as Object and handed to the view unchanged under the tag
        // "reqOnLineServiceOK".
        addSubscription(apiStores.applyQRCodePay(), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        view.reqResult(model.getJsonData(), "reqOnLineServiceOK");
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
