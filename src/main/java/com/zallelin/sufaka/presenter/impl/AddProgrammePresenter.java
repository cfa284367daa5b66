/*
 * Saves a set of consume coupons for a user through the inherited API store and routes the server
 * reply to the view. The constructor attaches the view at once, so the inherited view field is set
 * before saveProgramme uses it. The request is registered with addSubscription, and its callback
 * maps the reply code to a view action.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IAddProgrammePresenter;
import com.zallelin.sufaka.uiview.IAddProgrammeView;

public class AddProgrammePresenter extends BasePresenter<IAddProgrammeView> implements IAddProgrammePresenter{
    private final String TAG = getClass().getSimpleName();

    public AddProgrammePresenter(IAddProgrammeView view) {
        attachView(view);
    }

    /**
     * The coupon ids go to the API as one string, passed on unchanged.
     */
    @Override
    public void saveProgramme(final String userid, String couponids) {
        addSubscription(apiStores.saveConsumeCoupon(userid,couponids), new SubscriberCallBack<>(new APICallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> model) {
                // Code "0" means saved. Both "300002" and "300003" ask the view for the admin
                // password. Any other code shows the server's message.
                switch (model.getCode()){
                    case "0":
                        view.SaveOk();
                        break;
                    case "300002":
                        view. adminPsd();
                        break;
                    case "300003":
                        view. adminPsd();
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
                // Called by the callback wrapper once the request ends, so the progress dialog is
                // closed whatever the reply code was.
                view.closeProgressDialog();
            }
        }));
    }
}
