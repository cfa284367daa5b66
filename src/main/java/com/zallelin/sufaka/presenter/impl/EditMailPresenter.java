/*
 * Saves an email address through apiStores.reqSaveEmail while the progress dialog is shown. On
 * code "0" it calls view.SaveOK, and any other code or a failure shows a message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IEditMailPresenter;
import com.zallelin.sufaka.uiview.IEditMailActivityView;

public class EditMailPresenter extends BasePresenter<IEditMailActivityView> implements IEditMailPresenter {

    public EditMailPresenter(IEditMailActivityView view) {
        attachView(view);
    }

    @Override
    public void SaveMail(String strEmail) {
        view.showProgressDialog();

        // Only the result code decides the outcome, and the String payload is not passed on to the
        // view.
        addSubscription(apiStores.reqSaveEmail(strEmail), new SubscriberCallBack<>(new APICallback<Result<String>>() {

            @Override
            public void onSuccess(Result<String> model) {
                String code = model.getCode();
                switch (code) {
                    case "0":
                        // SaveOK takes no arguments, so the view learns only that the save
                        // succeeded.
                        view.SaveOK();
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
