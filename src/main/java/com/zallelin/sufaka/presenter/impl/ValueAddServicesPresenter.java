/*
 * Connects a value-added-services view to backend requests for payment-mode info and for a
 * ZzfwBean payload. Each request is registered with addSubscription and a SubscriberCallBack
 * wrapping an APICallback, whose three hooks decide what the view sees. onSuccess checks the
 * result code, onFailure shows the transport message, and onCompleted closes the progress dialog.
 * Code "0" passes getJsonData to a view method specific to that request; any other code shows the
 * server's msg instead.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.model.ZzfwBean;
import com.zallelin.sufaka.presenter.IValueAddServicesPresenter;
import com.zallelin.sufaka.uiview.IValueAddServicesView;

public class ValueAddServicesPresenter extends BasePresenter<IValueAddServicesView> implements IValueAddServicesPresenter{

    public ValueAddServicesPresenter(IValueAddServicesView iuiView){
        this.attachView(iuiView);
    }

    @Override
    public void LianWang() {

    }

    @Override
    public void FaKa() {

    }

    @Override
    public void WxKaBao() {

    }

    /**
     * Requests payment-mode info from apiStores. On code "0" the SKType payload goes to
     * LinePayInfo; any other code, or a failure, shows a message.
     */
    @Override
    public void LinePay() {
        addSubscription(apiStores.getPayModeInfo(),
                new SubscriberCallBack<>(new APICallback<Result<SKType>>() {
                    @Override
                    public void onSuccess(Result<SKType> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.LinePayInfo(model.getJsonData());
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
     * The progress dialog opens before the request is registered, so the screen shows activity
     * until onCompleted closes it. A successful ZzfwBean payload is handed to ShowView.
     */
    @Override
    public void ZzfuSelector() {
        view.showProgressDialog();
        addSubscription(apiStores.reqZZFW(),
               new SubscriberCallBack<>(new APICallback<Result<ZzfwBean>>() {
                   @Override
                   public void onSuccess(Result<ZzfwBean> model) {
                       switch (model.getCode()){
                           case "0":
                               view.ShowView(model.getJsonData());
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
