/*
 * Fetches merchant information and WeChat application service data for one IMerchantInfoView. The
 * view receives both results through reqResult, with a string tag saying which request the data
 * came from. Each method opens the progress dialog before sending and closes it in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.QYInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.WeChatApplyService;
import com.zallelin.sufaka.presenter.IMerchantInfoPresenter;
import com.zallelin.sufaka.uiview.IMerchantInfoView;

public class MerchantInfoPresenter extends BasePresenter<IMerchantInfoView> implements IMerchantInfoPresenter {

    public MerchantInfoPresenter(IMerchantInfoView view) {
        attachView(view);
    }


    @Override
    public void getInfoList() {
        view.showProgressDialog();
        // Sent with the fixed version "1.0"; code "0" passes the QYInfo tagged "QYInfoQYInfo",
        // while other codes show the server message.
        addSubscription(apiStores.qyInfo("1.0"), new SubscriberCallBack<>(new APICallback<Result<QYInfo>>() {
            @Override
            public void onSuccess(Result<QYInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        view.reqResult(model.getJsonData(), "QYInfoQYInfo");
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
    public void reqWeChatApplyService() {
        view.showProgressDialog();
        addSubscription(apiStores.reqWeChatApplyService(), new SubscriberCallBack<>(new APICallback<Result<WeChatApplyService>>() {
            @Override
            public void onSuccess(Result<WeChatApplyService> model) {
                // Only code "0" reaches the view, tagged "reqWeChatApplyService"; other codes and
                // onFailure show no message, so the dialog closing is the only visible result.
                switch (model.getCode()) {
                    case "0":
                        ((IMerchantInfoView) view).reqResult(model.getJsonData(), "reqWeChatApplyService");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

}
