/*
 * Serves a trade detail screen with three calls: loading a trade's details, saving a supplementary
 * remark on it, and calling reNewfund with a password to get a RefundInfo. Each method sends its
 * call through addSubscription with a callback that treats code "0" as success and shows the
 * server's message otherwise. Failures show the failure message, and onCompleted closes the
 * progress dialog. Only reNewFund opens the progress dialog itself; getInfo and
 * saveSupplementRemark do not call showProgressDialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.TradeDetails;
import com.zallelin.sufaka.presenter.ILSDetailActivityPresenter;
import com.zallelin.sufaka.uiview.ILSDetailActivityView;

public class LSDetailActivitytPresenter extends BasePresenter<ILSDetailActivityView> implements ILSDetailActivityPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public LSDetailActivitytPresenter(ILSDetailActivityView v) {
        this.attachView(v);
    }

    @Override
    public void getInfo(String tradeId) {
        addSubscription(apiStores.getTradeDetails(tradeId),
                new SubscriberCallBack<>(new APICallback<Result<TradeDetails>>() {

                    @Override
                    public void onSuccess(Result<TradeDetails> model) {
                        switch (model.getCode()) {
                            case "0":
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
                })
        );
    }

    @Override
    public void saveSupplementRemark(String tradeId, String remark) {
        addSubscription(apiStores.saveSupplementRemark(tradeId, remark),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {

                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.reqSuccess();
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

    @Override
    public void reNewFund(String tradeId, String decodePsd) {
        view.showProgressDialog();
        addSubscription(apiStores.reNewfund(tradeId, decodePsd),
                new SubscriberCallBack<>(new APICallback<Result<RefundInfo>>() {

                    @Override
                    public void onSuccess(Result<RefundInfo> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.goOver(model.getJsonData());
                                break;
                            // Codes "300002" and "300003" share one branch: the server's message
                            // is shown first, then adminPsd is called on the view. Every other
                            // non-zero code only shows the message.
                            case "300002":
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
