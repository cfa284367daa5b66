/*
 * Backs a user balance screen with two independent loads. getLslist fetches a page of LiuShui
 * records filtered by dates, type, store and users, and getDetails fetches the BalanceDetails of
 * one customer user. Each method opens the progress dialog and hands its apiStores request to
 * addSubscription. On a "0" result code it passes the payload to view.getList or view.getInfo;
 * otherwise it shows the message. Each closes the dialog in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.BalanceDetails;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IUserBalancePresenter;
import com.zallelin.sufaka.uiview.IUserBalanceView;

public class UserBalancePresenter extends BasePresenter<IUserBalanceView> implements IUserBalancePresenter{
    private final String TAG=getClass().getSimpleName();
    public UserBalancePresenter(IUserBalanceView mView){
        attachView(mView);
    }
    @Override
    public void getLslist(String begin_date, String end_date, String type, String storeId, String bizUserId, int curPage, int pageSize, String custUserId) {
        view.showProgressDialog();
        addSubscription(apiStores.getLSList(begin_date,end_date,type,storeId,bizUserId,curPage,pageSize,custUserId),
                new SubscriberCallBack<>(new APICallback<Result<LiuShui>>() {
                    @Override
                    public void onSuccess(Result<LiuShui> model) {
                        switch (model.getCode()){
                            case "0":
                                // Despite its name, view.getList is where the loaded LiuShui page
                                // is delivered.
                                view.getList(model.getJsonData());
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
    public void getDetails(String custUserId) {
        view.showProgressDialog();
        addSubscription(apiStores.balanceDetails(custUserId),
                new SubscriberCallBack<>(new APICallback<Result<BalanceDetails>>() {
                    @Override
                    public void onSuccess(Result<BalanceDetails> model) {
                        switch (model.getCode()){
                            case "0":
                                // On code "0" the BalanceDetails payload goes to view.getInfo
                                // unchanged.
                                view.getInfo(model.getJsonData());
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
