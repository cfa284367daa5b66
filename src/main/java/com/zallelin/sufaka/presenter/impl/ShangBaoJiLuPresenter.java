/*
 * Requests one page of report records and passes the response body to the view through reqList.
 * Code "0" counts as success, other codes and failures show a message, and completion closes the
 * progress dialog opened before the request.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ReportList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IShangBaoJiLuPresenter;
import com.zallelin.sufaka.uiview.IShangBaoJiLuView;

public class ShangBaoJiLuPresenter extends BasePresenter<IShangBaoJiLuView> implements IShangBaoJiLuPresenter {

    public ShangBaoJiLuPresenter(IShangBaoJiLuView view) {
        attachView(view);
    }

    @Override
    public void reqReportList(int pageNo, int pageSize) {
        view.showProgressDialog();
        // pageNo and pageSize are forwarded unchanged, because no paging arithmetic is done in
        // this presenter.
        addSubscription(apiStores.reqReportList(pageNo, pageSize), new SubscriberCallBack<>(new APICallback<Result<ReportList>>() {

            @Override
            public void onSuccess(Result<ReportList> model) {
                switch (model.getCode()) {
                    case "0":
                        // The whole ReportList is passed on, so the view receives one page per
                        // call.
                        view.reqList(model.getJsonData());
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
