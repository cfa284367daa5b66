/*
 * Drives a WeChat service screen through six backend requests: service info, apply-service data,
 * application submission, service records, a second record list and an avatar upload. Every method
 * follows one pattern. It shows a progress dialog and registers the call with addSubscription and
 * a SubscriberCallBack. Code "0" reports to the view; any other code, or a failure, shows a
 * message; onCompleted closes the dialog. Most successes go through reqResult with a payload and a
 * literal tag equal to the calling method's name, so the view tells results apart by that tag. The
 * submission reports through reqWeChatResult instead.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ApplyServiceBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.WeChatApplyService;
import com.zallelin.sufaka.model.WeChatBaseBean;
import com.zallelin.sufaka.model.WeChatServiceInfo;
import com.zallelin.sufaka.model.WeChatServiceRecord;
import com.zallelin.sufaka.presenter.IWeChatPresenter;
import com.zallelin.sufaka.uiview.IWeChatActivityView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WeChatPresenter extends BasePresenter<IWeChatActivityView> implements IWeChatPresenter {

    /**
     * The view is attached here because every callback below reads the inherited view field.
     */
    public WeChatPresenter(IWeChatActivityView<WeChatBaseBean> iWeChatActivityView) {
        attachView(iWeChatActivityView);
    }

    @Override
    public void reqWeChatServiceInfo() {
        view.showProgressDialog();
        addSubscription(apiStores.reqWeChatServiceInfo(),
                new SubscriberCallBack<>(new APICallback<Result<WeChatServiceInfo>>() {
                    @Override
                    public void onSuccess(Result<WeChatServiceInfo> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The tag string must match the one the view's reqResult checks,
                                // or the WeChatServiceInfo payload will not be recognised.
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
                })
        );
    }

    @Override
    public void reqWeChatApplyService() {
        view.showProgressDialog();
        addSubscription(apiStores.reqWeChatApplyService(),
                new SubscriberCallBack<>(new APICallback<Result<WeChatApplyService>>() {
                    @Override
                    public void onSuccess(Result<WeChatApplyService> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The WeChatApplyService payload is delivered under its own tag,
                                // so the view can separate it from the service-info result, which
                                // uses the same reqResult method.
                                view.reqResult(model.getJsonData(), "reqWeChatApplyService");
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
    public void confirmWeChatApply(String oneType, String oneName, String twoType, String twoName, String openCard, String time,MultipartBody.Part part,
                                   String diffAddress, String invoice, String companyNbr, String contact, String contactPhone, String contactSite) {
        // Uses the overload that takes a fixed label text instead of the default dialog.
        view.showProgressDialog("提交中...");
        // Each of the twelve text fields is wrapped by RequestBody.create with a null media type
        // so it is sent as a plain multipart part. The file part is passed through as given.
        // Arguments are positional, so their order must match the parameter order of
        // apiStores.confirmWeChatApply.
        addSubscription(apiStores.confirmWeChatApply(RequestBody.create(null,oneType),RequestBody.create(null,oneName),RequestBody.create(null,twoType),
                RequestBody.create(null,twoName),RequestBody.create(null,openCard),RequestBody.create(null,time),part,
                RequestBody.create(null,diffAddress),RequestBody.create(null,invoice),RequestBody.create(null,companyNbr),RequestBody.create(null,contact),
                RequestBody.create(null,contactPhone),RequestBody.create(null,contactSite)),
                new SubscriberCallBack<>(new APICallback<Result<ApplyServiceBean>>() {
                    @Override
                    public void onSuccess(Result<ApplyServiceBean> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The ApplyServiceBean payload is not read; success reaches the
                                // view only as the tag passed to reqWeChatResult.
                                view.reqWeChatResult("confirmWeChatApply");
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
    public void reqWeChatServiceRecord() {
        view.showProgressDialog();
        addSubscription(apiStores.reqWeChatServiceRecord(),
                new SubscriberCallBack<>(new APICallback<Result<WeChatServiceRecord>>() {
                     @Override
                    public void onSuccess(Result<WeChatServiceRecord> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The WeChatServiceRecord payload is tagged
                                // "reqWeChatServiceRecord", which is how the view tells it apart
                                // from the other record list below that uses the same model type.
                                view.reqResult(model.getJsonData(),"reqWeChatServiceRecord");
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
    public void updateHeadImage(MultipartBody.Part part) {
        // Shows the same fixed submitting label as the application submission, since both upload a
        // multipart file part.
        view.showProgressDialog("提交中...");
        addSubscription(apiStores.uploadAvatar(part),
                new SubscriberCallBack<>(new APICallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> model) {
                        switch (model.getCode()) {
                            case "0":
                                // The String payload of the upload result is not used. reqResult
                                // receives null data, so the view's handling for the
                                // "updateHeadImage" tag must not read the data argument.
                                view.reqResult(null,"updateHeadImage");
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
    public void reqLwbsServiceRecord() {
        view.showProgressDialog();
        // reqLwRecordsList is parsed into the same WeChatServiceRecord model as
        // reqWeChatServiceRecord. Only the "reqLwbsServiceRecord" tag distinguishes the two
        // results at the view.
        addSubscription(apiStores.reqLwRecordsList(),
                new SubscriberCallBack<>(new APICallback<Result<WeChatServiceRecord>>() {
                    @Override
                    public void onSuccess(Result<WeChatServiceRecord> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.reqResult(model.getJsonData(),"reqLwbsServiceRecord");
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
