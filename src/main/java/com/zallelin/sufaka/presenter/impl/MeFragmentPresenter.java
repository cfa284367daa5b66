/*
 * Requests the data for the user's own "me" screen and passes the MeInfo to showMeInfo when the
 * code is "0". Other codes show the server message and failures show the failure message, and
 * onCompleted closes the view's progress dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.MeInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IMeFragmentPresenter;
import com.zallelin.sufaka.uiview.IMeFragmentView;

public class MeFragmentPresenter extends BasePresenter<IMeFragmentView> implements IMeFragmentPresenter {

    private final String TAG = this.getClass().getSimpleName();

    //构造方法
    public MeFragmentPresenter(IMeFragmentView view){
        // Passes the view to attachView so the callbacks below can reach it.
        attachView(view);
    }


    /**
     *
     * 我的界面
     */
    @Override
    public void userInfo() {
        // The version string "1.0" is fixed here rather than taken from the caller.
        addSubscription(apiStores.userInfo("1.0"), new SubscriberCallBack<>(new APICallback<Result<MeInfo>>() {
            @Override
            public void onSuccess(Result<MeInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        view.showMeInfo(model.getJsonData());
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
