/*
 * Loads and saves a view's member consumption-discount settings through two backend requests.
 * reqInfo and save share one path: show a progress dialog, register the request with
 * addSubscription using a SubscriberCallBack that wraps an APICallback, then report the outcome to
 * the view. A result code of "0" hands data or a confirmation to the view. Any other code, or a
 * transport failure, only shows a message. Every callback writes to the view attached in the
 * constructor, so that view must be in place before any request starts.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ConsumeDiscountInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IVIPDiscountsActivityPresenter;
import com.zallelin.sufaka.uiview.IVIPDiscountsActivityView;

public class VIPDiscountsActivityPresenter extends BasePresenter<IVIPDiscountsActivityView> implements IVIPDiscountsActivityPresenter{

    private final String TAG = getClass().getSimpleName();
    public VIPDiscountsActivityPresenter(IVIPDiscountsActivityView iuiView){
        this.attachView(iuiView);
    }

    /**
     * Fetches the current discount settings. On code "0" the getJsonData payload, a
     * ConsumeDiscountInfo, goes to showInfo; otherwise the server's msg is shown. The dialog is
     * closed in onCompleted, not in either result branch.
     */
    @Override
    public void reqInfo() {
        view.showProgressDialog();

        addSubscription(apiStores.reqDiscountInfo(),
                new SubscriberCallBack<>(new APICallback<Result<ConsumeDiscountInfo>>() {
                    @Override
                    public void onSuccess(Result<ConsumeDiscountInfo> model) {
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

    /**
     * Sends the percentage text, the two enable flags and the management login password unchanged
     * in a single request; the method itself does no checking.
     */
    @Override
    public void save(String consumeDiscountsPercent, boolean isconsumeDiscountsEnabled, boolean isCollectDisEnabled, String manageLoginPwd) {
        view.showProgressDialog();

        addSubscription(apiStores.reqsaveConsumeDiscount(consumeDiscountsPercent, isconsumeDiscountsEnabled, isCollectDisEnabled, manageLoginPwd),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()) {
                            // The result type is Object, so no payload is read. Success is
                            // reported only through saveOK.
                            case "0":
                                view.saveOK();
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
