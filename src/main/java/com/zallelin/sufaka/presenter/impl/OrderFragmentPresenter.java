/*
 * Loads one page of the transaction list filtered by date range, payment type, store and user ids.
 * When the code is "0" it passes the LiuShui result to the view's refresh method; other codes and
 * failures show a message. The progress dialog opens before the request and closes in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IOrderFragmentPresenter;
import com.zallelin.sufaka.uiview.IOrderFragmentView;

public class OrderFragmentPresenter extends BasePresenter<IOrderFragmentView> implements IOrderFragmentPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public OrderFragmentPresenter(IOrderFragmentView view){
        attachView(view);
    }



    @Override
    public void getLiuShuiList(String dateBegin, String dateEnd, String payType, String storeId, String pdUserId, int page) {
        view.showProgressDialog();
        addSubscription(apiStores.getLiuShuiList(dateBegin,dateEnd,payType,storeId,pdUserId,page),new SubscriberCallBack<>(new APICallback<Result<LiuShui>>() {
            @Override
            public void onSuccess(Result<LiuShui> model) {
                switch (model.getCode()){
                    case "0"://查询数据成功
                        view.refresh(model.getJsonData());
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
