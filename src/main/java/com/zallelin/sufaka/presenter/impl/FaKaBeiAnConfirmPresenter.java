/*
 * Runs the two application flows of the confirm screen. PoxyCostInfo loads cost information for
 * the "beian" or "lwbs" type, and confirmLwbsApply and confirmBeiAnApply submit contact and
 * invoice details. Both cost replies go to the same view.reqResult method, with a tag ("fkba" or
 * "lwbs") that tells the view which payload type it received. Both submissions report success
 * through view.reqResult2. Each request shows a progress dialog before subscribing and closes it
 * in onCompleted, and a non-zero code or a failure shows a message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ApplyServiceBean;
import com.zallelin.sufaka.model.LwbsProxyCostInfo;
import com.zallelin.sufaka.model.ProxyCostInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IFaKaBeiAnConfirmPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnConfirmView;

public class FaKaBeiAnConfirmPresenter extends BasePresenter<IFaKaBeiAnConfirmView> implements IFaKaBeiAnConfirmPresenter {

    public FaKaBeiAnConfirmPresenter(IFaKaBeiAnConfirmView view) {
        attachView(view);
    }

    @Override
    public void PoxyCostInfo(String type) {
        // The constant comes first in equals, so a null type matches neither branch. A type other
        // than "beian" or "lwbs" starts no request and shows no dialog.
        if ("beian".equals(type)) {
            view.showProgressDialog();

            addSubscription(apiStores.reqBeianCostInfo(), new SubscriberCallBack<> (new APICallback<Result<ProxyCostInfo>>() {

                @Override
                public void onSuccess(Result<ProxyCostInfo> model) {
                    String code = model.getCode();
                    switch (code) {
                        case "0":
                            // The tag passed on is "fkba", not the "beian" type that was
                            // requested, so the view must compare against "fkba" to read a
                            // ProxyCostInfo.
                            view.reqResult(model.getJsonData(), "fkba");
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
        } else if ("lwbs".equals(type) ) {
            view.showProgressDialog();

            addSubscription(apiStores.reqLwCostInfo(), new SubscriberCallBack<> (new APICallback<Result<LwbsProxyCostInfo>>() {

                @Override
                public void onSuccess(Result<LwbsProxyCostInfo> model) {
                    String code = model.getCode();
                    switch (code) {
                        case "0":
                            // Here the tag matches the type, and the payload is a
                            // LwbsProxyCostInfo.
                            view.reqResult(model.getJsonData(), "lwbs");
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

    @Override
    public void confirmLwbsApply(String lwfxContactNum
            , String isRequireInvoice
            , String invoiceTitle
            , String taxNum
            , String receiver
            , String receiverAddress
            , String receiverMobile) {
        // The submissions use the dialog variant that takes a text ("提交中...", submitting), unlike
        // the cost lookups.
        view.showProgressDialog("提交中...");
        // Fields are forwarded by position, so their order must match apiStores.reqLwConfirm. The
        // invoice fields are sent as given, whatever isRequireInvoice holds.
        addSubscription(apiStores.reqLwConfirm(lwfxContactNum
                , isRequireInvoice
                , invoiceTitle
                , taxNum
                , receiver
                , receiverAddress
                , receiverMobile), new SubscriberCallBack<>(new APICallback<Result<ApplyServiceBean>>() {

            @Override
            public void onSuccess(Result<ApplyServiceBean> model) {
                String code = model.getCode();
                switch (code){
                    case "0":
                        // The ApplyServiceBean payload is not handed to the view, because
                        // reqResult2 takes no arguments.
                        view.reqResult2();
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
    public void confirmBeiAnApply(String applyType
            , String contacts
            , String toMail
            , String isRequireInvoice
            , String invoiceTitle
            , String taxNum
            , String receiver
            , String receiverAddress
            , String receiverMobile) {
        view.showProgressDialog("提交中...");
        // Like the lwbs submission, but applyType, contacts and toMail lead the argument list. The
        // order must match apiStores.reqBeianConfirmPay.
        addSubscription(apiStores.reqBeianConfirmPay(applyType
                , contacts
                , toMail
                , isRequireInvoice
                , invoiceTitle
                , taxNum
                , receiver
                , receiverAddress
                , receiverMobile), new SubscriberCallBack<>(new APICallback<Result<ApplyServiceBean>>() {

            @Override
            public void onSuccess(Result<ApplyServiceBean> model) {
                String code = model.getCode();
                switch (code){
                    case "0":
                        // Success again calls reqResult2 without the payload, so the view cannot
                        // tell from this call which flow finished.
                        view.reqResult2();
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
