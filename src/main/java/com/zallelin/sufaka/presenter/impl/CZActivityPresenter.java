/*
 * Drives a recharge screen with three server calls, each sent through addSubscription and mapped
 * to view actions by reply code. getDetail loads recharge details and reqTradeToken fetches a
 * trade token for the view. recharge submits an amount, card, password, pay method and a trade
 * token. getDetail and recharge close the progress dialog in onCompleted, while reqTradeToken
 * closes it in onSuccess and onFailure.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.RechargeDetails;
import com.zallelin.sufaka.model.RechargeInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.TradeToken;
import com.zallelin.sufaka.presenter.ICZActivityPresenter;
import com.zallelin.sufaka.uiview.ICZActivityView;

public class CZActivityPresenter extends BasePresenter<ICZActivityView> implements ICZActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    public CZActivityPresenter(ICZActivityView view) {
        attachView(view);
    }
    @Override
    public void getDetail(String usrid) {
        // Paired with closeProgressDialog in this call's onCompleted.
        view.showProgressDialog();
        addSubscription(apiStores.getRechargeDetails(usrid), new SubscriberCallBack<>(new APICallback<Result<RechargeDetails>>() {
            @Override
            public void onSuccess(Result<RechargeDetails> model) {
                // "0" hands the details to the view. "700008" shows the message in a dialog rather
                // than a transient message. Other codes show the message normally.
                switch (model.getCode()){
                    case "0":
                        view.show(model.getJsonData());
                        break;
                    case "700008":
                        view.showDialog(model.getMsg());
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

    /**
     * All arguments, including the isCheckAmount flag, go straight to the API with no local
     * checks.
     */
    @Override
    public void recharge(String usrid, String disMoney, String cardId, String text, String tradeToken, String pwd, String payWay, boolean isCheckAmount) {
        view.showProgressDialog();
        addSubscription(apiStores.recharge(usrid,disMoney,cardId,text,tradeToken,pwd,payWay,isCheckAmount),new SubscriberCallBack<>(new APICallback<Result<RechargeInfo>>() {
            @Override
            public void onSuccess(Result<RechargeInfo> model) {
                // "0" passes the recharge result to the next step. "700022" and "700018" each open
                // their own dialog. "300002" and "300003" show the message and then ask for the
                // admin password.
                switch (model.getCode()){
                    case "0":
                        view.gotoNext(model.getJsonData());
                        break;
                    case "700022":
                        view.showDialogTwo(model.getMsg());
                        break;
                    case "300002":
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    case "300003":
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    case "700018":
                        view.showDialogUP(model.getMsg());
                        break;
                    // "700012" and "700009" deliberately fall into empty cases, so the view shows
                    // nothing for them; the progress dialog still closes in onCompleted.
                    case "700012":

                        break;
                    case "700009":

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

    /**
     * The third parameter is forwarded to the API as the trade id.
     */
    @Override
    public void reqTradeToken(String tradeType, String customerId, String tradeId) {
        view.showProgressDialog();
        // Unlike the other two calls, this one closes the dialog directly in onSuccess and
        // onFailure and leaves onCompleted empty. Each outcome path therefore closes it itself,
        // and a maintainer adding a path must close it there too.
        addSubscription(apiStores.reqTradeToken(tradeType, customerId, tradeId), new SubscriberCallBack<>(new APICallback<Result<TradeToken>>() {
            @Override
            public void onSuccess(Result<TradeToken> model) {
                // Closed before the switch, so the view's token callback runs with the dialog
                // already gone.
                view.closeProgressDialog();
                switch (model.getCode()) {
                    case "0":
                        view.reqTradeTokenBack(model.getJsonData());
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.closeProgressDialog();
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
