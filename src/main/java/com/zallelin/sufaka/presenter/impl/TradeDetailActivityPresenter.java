/*
 * Loads one page of trade records for a user within a start–end range and type, and passes the
 * TradeDetail payload to view.refresh. The request goes through apiStores.getTradeList and
 * addSubscription. A result code of "0" refreshes the view, while any other code or a transport
 * failure shows a message. onCompleted closes the progress dialog opened before the request.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.TradeDetail;
import com.zallelin.sufaka.presenter.ITradeDetailActivityPresenter;
import com.zallelin.sufaka.uiview.ITradeDetailActivityView;

public class TradeDetailActivityPresenter extends BasePresenter<ITradeDetailActivityView> implements ITradeDetailActivityPresenter{
    private final String TAG=getClass().getSimpleName();
    public TradeDetailActivityPresenter(ITradeDetailActivityView mView){
        attachView(mView);
    }
    @Override
    public void getList(String userId, String start, String end, String type, int curPage, int pageSize) {
        view.showProgressDialog();
        addSubscription(apiStores.getTradeList(userId,start,end,type,curPage,pageSize),
                new SubscriberCallBack<>(new APICallback<Result<TradeDetail>>() {
                    @Override
                    public void onSuccess(Result<TradeDetail> model) {
                        switch (model.getCode()){
                            case "0":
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
