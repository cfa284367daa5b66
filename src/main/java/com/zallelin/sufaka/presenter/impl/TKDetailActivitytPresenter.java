/*
 * Drives a refund detail screen: getInfo loads the refund details for an order, while refund and
 * reNewFund submit a request and hand the returned RefundInfo to view.goOver. Every call goes
 * through apiStores and addSubscription with an APICallback that branches on the Result code
 * string. refund and reNewFund share identical result handling. In both, two specific codes show
 * the message and also call view.adminPsd. The view is attached in the constructor and is used by
 * every callback.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.RefundDetails;
import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ITKDetailActivityPresenter;
import com.zallelin.sufaka.uiview.ITKDetailActivityView;

public class TKDetailActivitytPresenter extends BasePresenter<ITKDetailActivityView> implements ITKDetailActivityPresenter{
    private final String TAG=getClass().getSimpleName();
    public TKDetailActivitytPresenter(ITKDetailActivityView mView){
        attachView(mView);
    }
    @Override
    public void getInfo(String order_id) {
        addSubscription(apiStores.getRefundDetails(order_id),
                new SubscriberCallBack<>(new APICallback<Result<RefundDetails>>() {
                    @Override
                    public void onSuccess(Result<RefundDetails> model) {
                        switch (model.getCode()){
                            case "0":
                                // On code "0" the RefundDetails payload is passed unchanged to
                                // view.showInfo; other codes only show the message.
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
    public void refund(String trade_id,String refund_amount,String remark,String captcha_code,String cpwd) {
        view.showProgressDialog();
        addSubscription(apiStores.refund(trade_id,refund_amount,remark,captcha_code,cpwd), new SubscriberCallBack<>(new APICallback<Result<RefundInfo>>() {
            @Override
            public void onSuccess(Result<RefundInfo> model) {
                switch (model.getCode()){
                    case "0":
                        view.goOver(model.getJsonData());
                        break;
                    // Codes "300002" and "300003" take the same path: the server message is shown
                    // and then view.adminPsd is called. Any other non-zero code only shows the
                    // message.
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
                // Closes the dialog opened at the start of refund; onFailure only shows the
                // message and leaves the dialog to this method.
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void reNewFund(String trade_id, String cpwd) {
        view.showProgressDialog();
        addSubscription(apiStores.reNewfund(trade_id,cpwd), new SubscriberCallBack<>(new APICallback<Result<RefundInfo>>() {
            @Override
            public void onSuccess(Result<RefundInfo> model) {
                switch (model.getCode()){
                    case "0":
                        view.goOver(model.getJsonData());
                        break;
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
        }));
    }
}
