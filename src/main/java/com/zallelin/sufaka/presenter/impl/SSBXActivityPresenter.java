/*
 * Drives a data-export screen in two steps. getData loads an LwbsExportInfo through reqExportInfo
 * and passes it to view.getDates. exportData submits a start time, end time and email through
 * reqExportData and reports success only through setDataOK, without reading the returned payload.
 * Both calls open the progress dialog first and close it in onCompleted, and non-"0" codes or
 * failures show their message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.LwbsExportInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ISSBSXActivityPresenter;
import com.zallelin.sufaka.uiview.ISSBSXActivityView;

public class SSBXActivityPresenter extends BasePresenter<ISSBSXActivityView> implements ISSBSXActivityPresenter {

    private final String TAG = getClass().getSimpleName();


    public SSBXActivityPresenter(ISSBSXActivityView view) {
        this.attachView(view);
    }

    @Override
    public void getData() {
        view.showProgressDialog();
        this.addSubscription(apiStores.reqExportInfo(), new SubscriberCallBack<>(new APICallback<Result<LwbsExportInfo>>() {
            @Override
            public void onSuccess(Result<LwbsExportInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        view.getDates(model.getJsonData());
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
    public void exportData(String startTime, String endTime, String email) {
        view.showProgressDialog();
        this.addSubscription(apiStores.reqExportData(startTime, endTime, email), new SubscriberCallBack<>(new APICallback<Result<LwbsExportInfo>>() {
            @Override
            public void onSuccess(Result<LwbsExportInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        view.setDataOK();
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
