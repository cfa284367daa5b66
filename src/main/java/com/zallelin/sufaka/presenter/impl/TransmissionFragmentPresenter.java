/*
 * Backs a fragment with three calls, each fetched through apiStores and delivered to
 * ITransmissionFragmentView: marketing info, a paged list of expanded members, and a stop action.
 * Every method opens the progress dialog and hands its request to addSubscription with an
 * APICallback. On a "0" result code it passes the payload to a view method; other codes and
 * failures only show a message. onCompleted closes the dialog in all three methods.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.activity.MarketingInfo;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ITransmissionFragmentPresenter;
import com.zallelin.sufaka.uiview.ITransmissionFragmentView;

public class TransmissionFragmentPresenter  extends BasePresenter<ITransmissionFragmentView> implements ITransmissionFragmentPresenter{
    private final String TAG=getClass().getSimpleName();
    public TransmissionFragmentPresenter(ITransmissionFragmentView mView){
        // Attaches the view before any request, since each method and each callback uses view.
        attachView(mView);
    }
    @Override
    public void getMarketInfo() {
        view.showProgressDialog();
        addSubscription(apiStores.marketInfo(),
                new SubscriberCallBack<>(new APICallback<Result<MarketingInfo>>() {
                    @Override
                    public void onSuccess(Result<MarketingInfo> model) {
                        switch (model.getCode()){
                            case "0":
                                view.MarkInfo(model.getJsonData());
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
    public void getExpandmember(boolean isEnabled, int page_no, int page_size) {
        view.showProgressDialog();
        addSubscription(apiStores.reqExpandmemberList(isEnabled,page_no,page_size),
                new SubscriberCallBack<>(new APICallback<Result<Expandmember>>() {
                    @Override
                    public void onSuccess(Result<Expandmember> model) {
                        switch (model.getCode()){
                            case "0":
                                view.showtTransmissionInfo(model.getJsonData());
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
    public void marketStop(String type) {
        view.showProgressDialog();
        addSubscription(apiStores.marketStop(type),
                new SubscriberCallBack<>(new APICallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> model) {
                        switch (model.getCode()){
                            case "0":
                                view.stopMark();
                                break;
                            default:
                                // A non-zero code only shows the server message, and stopMark is
                                // not called.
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
