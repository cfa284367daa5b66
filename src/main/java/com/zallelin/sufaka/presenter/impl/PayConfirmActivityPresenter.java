/*
 * Submits three kinds of service applications and returns each result to one
 * IPayConfirmActivityView through reqResult. The results are tagged "confirmBeiAnApply",
 * "confirmLianWangApply" or "confirmWeChatApply" so the view knows which request finished. Each
 * method shows the progress dialog with the text "提交中..." before sending and closes it in
 * onCompleted. A non-zero code shows the server message and a transport failure shows the failure
 * message. The two form requests pass their strings straight to apiStores, while the WeChat
 * request builds a multipart body.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ApplyServiceBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IPayConfirmActivityPresenter;
import com.zallelin.sufaka.uiview.IPayConfirmActivityView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayConfirmActivityPresenter extends BasePresenter<IPayConfirmActivityView> implements IPayConfirmActivityPresenter {


    public PayConfirmActivityPresenter(IPayConfirmActivityView view) {
        attachView(view);
    }

    @Override
    public void confirmBeiAnApply(String beianType, String beianContactNum, String email, String isInvoiceRequired, String invoiceTitle, String taxNo, String addressee, String address, String contactNum) {
        view.showProgressDialog("提交中...");
        addSubscription(apiStores.reqBeianConfirmPay(beianType, beianContactNum, email, isInvoiceRequired, invoiceTitle, taxNo, addressee, address, contactNum), new SubscriberCallBack<>(new APICallback<Result<ApplyServiceBean>>() {
            @Override
            public void onSuccess(Result<ApplyServiceBean> model) {
                switch (model.getCode()) {
                    case "0":
                        ((IPayConfirmActivityView)view).reqResult(model.getJsonData(),"confirmBeiAnApply");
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
    public void confirmLwbsApply(String lwfxbsContactNum, String isInvoiceRequired, String invoiceTitle, String taxNo, String addressee, String address, String contactNum) {
        view.showProgressDialog("提交中...");
        addSubscription(apiStores.reqLwConfirm(lwfxbsContactNum, isInvoiceRequired, invoiceTitle, taxNo, addressee, address, contactNum), new SubscriberCallBack<>(new APICallback<Result<ApplyServiceBean>>() {
            @Override
            public void onSuccess(Result<ApplyServiceBean> model) {
                switch (model.getCode()) {
                    case "0":
                        ((IPayConfirmActivityView)view).reqResult(model.getJsonData(),"confirmLianWangApply");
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
    public void confirmWeChatApply(String primaryCategoryId, String primaryCategoryName, String secondaryCategoryId,
                                   String secondaryCategoryName, MultipartBody.Part imagepart, String isOwnSeal, String endTime,
                                   String isInvoiceRequired, String invoiceTitle, String taxNo, String addressee, String address, String contactNum) {
        view.showProgressDialog("提交中...");
        // RequestBody.create(null, text) gives each field a body with no media type, holding the
        // text as UTF-8. The argument order must match the parameter order of
        // confirmWeChatApplyBean, because all twelve text parts share the type RequestBody and a
        // swap would still compile.
        addSubscription(apiStores.confirmWeChatApplyBean(
                RequestBody.create(null,primaryCategoryId),
                RequestBody.create(null,primaryCategoryName),
                RequestBody.create(null,secondaryCategoryId),
                RequestBody.create(null,secondaryCategoryName),
                imagepart,
                RequestBody.create(null,isOwnSeal),
                RequestBody.create(null,endTime),
                RequestBody.create(null,isInvoiceRequired),
                RequestBody.create(null,invoiceTitle),
                RequestBody.create(null,taxNo),
                RequestBody.create(null,addressee),
                RequestBody.create(null,address),
                RequestBody.create(null,contactNum)), new SubscriberCallBack<>(new APICallback<Result<ApplyServiceBean>>() {
            @Override
            public void onSuccess(Result<ApplyServiceBean> model) {
                switch (model.getCode()) {
                    case "0":
                        ((IPayConfirmActivityView)view).reqResult(model.getJsonData(),"confirmWeChatApply");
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
                // Closes the dialog opened before the multipart upload.
                view.closeProgressDialog();
            }
        }));
    }
}
