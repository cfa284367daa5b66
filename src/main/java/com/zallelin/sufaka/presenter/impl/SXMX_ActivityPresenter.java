/*
 * Fetches detail records for one date, store and user and hands the whole response body to the
 * view. Code "0" passes it on, other codes and failures show a message, and completion closes the
 * progress dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ParticularsBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ISXMX_ActivityPresenter;
import com.zallelin.sufaka.uiview.ISXMX_ActivityView;

public class SXMX_ActivityPresenter extends BasePresenter<ISXMX_ActivityView> implements ISXMX_ActivityPresenter {
    private final String TAG = getClass().getSimpleName();

    public SXMX_ActivityPresenter(ISXMX_ActivityView view) {
        attachView(view);
    }

    @Override
    public void getList(String yMonthDay,String storeId,String userId) {
        // The three arguments go to the request unchanged and in the same order. No progress
        // dialog is opened here, though completion closes one.
        addSubscription(apiStores.reqParticulars(yMonthDay,storeId,userId), new SubscriberCallBack<>(new APICallback<Result<ParticularsBean>>() {

            @Override
            public void onSuccess(Result<ParticularsBean> model) {
                switch (model.getCode()){
                    case "0":
                        // The full ParticularsBean is passed on, not a list taken out of it.
                        view.setList(model.getJsonData());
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
