/*
 * Fetches one page of stock cards, filtered by the activation flag and the card number. The
 * progress dialog is shown for the request. On code "0" the StockCards payload goes to
 * view.getData, and any other code or a failure shows a message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StockCards;
import com.zallelin.sufaka.presenter.IDJHHYGLPresenter;
import com.zallelin.sufaka.uiview.IDJHHYGLView;

public class DJHHYGLPresenter extends BasePresenter<IDJHHYGLView> implements IDJHHYGLPresenter {

    public DJHHYGLPresenter(IDJHHYGLView iView) {
        attachView(iView);
    }

    @Override
    public void getList(boolean isActivation, String cardNo, int pageNum, int pageSize) {
        view.showProgressDialog();

        // pageNum and pageSize are forwarded unchanged to apiStores.stockCards, and no paging
        // state is kept in this presenter.
        addSubscription(apiStores.stockCards(isActivation, cardNo, pageNum,pageSize), new SubscriberCallBack<>(new APICallback<Result<StockCards>>() {

            @Override
            public void onSuccess(Result<StockCards> model) {
                String code = model.getCode();
                switch (code){
                    case "0":
                        view.getData(model.getJsonData());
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
                // Closes the dialog that getList opened before subscribing.
                view.closeProgressDialog();
            }
        }));
    }

}
