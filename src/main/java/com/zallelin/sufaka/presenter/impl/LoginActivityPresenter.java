/*
 * Logs a user in and loads a login captcha, each as one apiStores request whose result an
 * APICallback handles, wrapped in SubscriberCallBack and registered with addSubscription. Both
 * methods show the view's progress dialog before sending and close it in onCompleted. A successful
 * login writes the session to SharedPreferencesUtil and to the MyApplication instance before
 * sending the view to the main screen. A successful captcha request hands the image to the view
 * and copies its key into three login screens' static fields.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.LoginActivity_New;
import com.zallelin.sufaka.activity.user_cici.UserLoginInActivity;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Captcha;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.UsrInfo;
import com.zallelin.sufaka.presenter.ILoginActivityPresenter;
import com.zallelin.sufaka.uiview.ILoginActivityView;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

public class LoginActivityPresenter extends BasePresenter<ILoginActivityView> implements ILoginActivityPresenter {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Passes the view to attachView; the callbacks below reach it through the inherited view
     * field.
     */
    public LoginActivityPresenter(ILoginActivityView view){
        attachView(view);
    }


    @Override
    public void login(String mobile, String password, final String captcha, String captchaKey, final String registrationID) {
        view.showProgressDialog();
        addSubscription(apiStores.login(mobile, password, captcha, captchaKey, registrationID), new SubscriberCallBack<>(new APICallback<Result<UsrInfo>>() {
            @Override
            public void onSuccess(Result<UsrInfo> model) {
                // Result codes are strings, so each case compares the text from getCode(); "0" is
                // the only success case.
                switch (model.getCode()) {
                    case "0":
                        // The login flag, registrationID, user ID and token are saved to
                        // preferences, and the ID and token are also set on the application
                        // instance, all before goMainActivity runs, so they are in place when the
                        // next screen starts.
                        SharedPreferencesUtil.set("IS_LOGIN", true);
                        SharedPreferencesUtil.set("registrationID", registrationID);
                        SharedPreferencesUtil.set("USER_ID", model.getJsonData().getUserId());
                        SharedPreferencesUtil.set("TOKEN", model.getJsonData().getToken());
                        MyApplication.getInstance().userId = model.getJsonData().getUserId();
                        MyApplication.getInstance().token = model.getJsonData().getToken();
                        view.goMainActivity();
                        break;
                    // These four codes show the server message and also call refreshCaptcha on the
                    // view; any other non-zero code only shows the message.
                    case "100001":
                    case "100003":
                    case "200002":
                    case "100004":
                        view.showMsg(model.getMsg());
                        view.refreshCaptcha();
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reported through onFailure show only the message; the int code is not
                // used here.
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getCaptcha(String api_version) {
        view.showProgressDialog();
        addSubscription(apiStores.getCaptcha(api_version), new SubscriberCallBack<>(new APICallback<Result<Captcha>>() {
            @Override
            public void onSuccess(Result<Captcha> model) {
                // On "0" the captcha image is shown and its key stored; any other code only shows
                // the server message.
                if (model.getCode().equals("0")){
                    view.showCaptcha(model.getJsonData().getCaptcha());
                    // The same key goes into the static captchaKey of all three login activity
                    // classes, so whichever of them is open has it without the presenter knowing
                    // which one asked.
                    LoginActivity.captchaKey = model.getJsonData().getCaptchaKey();
                    LoginActivity_New.captchaKey = model.getJsonData().getCaptchaKey();
                    UserLoginInActivity.captchaKey = model.getJsonData().getCaptchaKey();
                }else {
                    view.showMsg(model.getMsg());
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
