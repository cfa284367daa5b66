/*
 * Loads list data for a shared page and fills it through the view. reqDataList shows the progress
 * dialog and, for type 1000, requests the manual list with the fixed argument "1.0". On code "0"
 * the ManualList payload goes to view.refreshView, otherwise the server message is shown, and
 * onCompleted closes the dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ManualList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ICommonActivityPresenter;
import com.zallelin.sufaka.uiview.ICommonActivityView;

import java.util.Map;

/**
 * 功能描述: 通用页面的Presenter
 */
public class CommonActivityPresenter<T> extends BasePresenter<ICommonActivityView> implements ICommonActivityPresenter {

    /**
     * The type parameter T only types the view argument, while the superclass is bound to the raw
     * ICommonActivityView.
     */
    public CommonActivityPresenter(ICommonActivityView<T> view) {
        attachView(view);
    }

    //请求列表数据
    @Override
    public void reqDataList(int type, int pageSize, int currentPage, Map<Object, Object> map) {
        view.showProgressDialog();
        // Only type 1000 issues a request here.
        switch (type){
            case 1000://使用手册列表
                addSubscription(apiStores.manualList("1.0"), new SubscriberCallBack<>(new APICallback<Result<ManualList>>() {

                    @Override
                    public void onSuccess(Result<ManualList> model) {
                        String code = model.getCode();
                        switch (code){
                            case "0":
                                // refreshView receives the ManualList payload as given by the
                                // server.
                                view.refreshView(model.getJsonData());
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
                break;
        }
    }
}
