/*
 * Handles account registration and password reset, using SMS verification guarded by an image
 * captcha. getCaptcha fetches a captcha image and key, shows the image and writes the key into
 * static captchaKey fields of four activities. The SMS-code requests send that key together with
 * the captcha the user typed. When either SMS request gets code 100001, 100003 or 100004, the
 * presenter shows the message and calls getCaptcha("v1") to replace the captcha. register and
 * resetPwd, on success, show a toast and navigate to login, and each request opens the progress
 * dialog and closes it in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.activity.ForgetActivity;
import com.zallelin.sufaka.activity.RegisterActivity;
import com.zallelin.sufaka.activity.user_cici.ForgetMerchantActivity;
import com.zallelin.sufaka.activity.user_cici.ForgetUserActivity;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Captcha;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IRegisterActivityPresenter;
import com.zallelin.sufaka.uiview.IRegisterActivityView;
import com.zallelin.sufaka.utils.ToastUtil;

public class RegisterActivityPresenter extends BasePresenter<IRegisterActivityView> implements IRegisterActivityPresenter {

    private final String TAG = getClass().getSimpleName();


    public RegisterActivityPresenter(IRegisterActivityView view) {
        this.attachView(view);
    }

    @Override
    public void register(String mobile, String password, String smsCode) {
        view.showProgressDialog();
        this.addSubscription(apiStores.register(mobile, password, smsCode), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        ToastUtil.showToast("注册成功");
                        view.goLoginActivity();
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
    public void resetPwd(String mobile, String password, String smsCode) {
        view.showProgressDialog();
        this.addSubscription(apiStores.resetPwd(mobile, password, smsCode), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        ToastUtil.showToast("密码已找回");
                        view.goLoginActivity();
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
    public void registerSmsCode(String phone, String captchaKey, String captcha) {
        view.showProgressDialog();
        this.addSubscription(apiStores.registerSmsCode(phone, captchaKey, captcha), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        ToastUtil.showToast("短信已发送");
                        break;
                    // For these three codes the message is shown and getCaptcha("v1") then
                    // replaces the captcha image and key, so the next attempt uses a fresh pair.
                    case "100001":
                    case "100003":
                    case "100004":
                        view.showMsg(model.getMsg());
                        getCaptcha("v1");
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
    public void resetPwdSmsCode(String phone, String captchaKey, String captcha) {
        view.showProgressDialog();
        this.addSubscription(apiStores.resetPwdSmsCode(phone, captchaKey, captcha), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        ToastUtil.showToast("短信已发送");
                        break;
                    case "100001":
                    case "100003":
                    case "100004":
                        view.showMsg(model.getMsg());
                        getCaptcha("v1");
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
    public void getCaptcha(String api_version) {
        view.showProgressDialog();
        this.addSubscription(apiStores.getCaptcha(api_version), new SubscriberCallBack<>(new APICallback<Result<Captcha>>() {
            @Override
            public void onSuccess(Result<Captcha> model) {
                switch (model.getCode()) {
                    case "0":
                        view.showVerCode(model.getJsonData().getCaptcha());
                        // The same key is copied to static fields on four activities, so whichever
                        // of them sends the next SMS request reads the latest key; a later captcha
                        // overwrites it in all four.
                        RegisterActivity.captchaKey = model.getJsonData().getCaptchaKey();
                        ForgetActivity.captchaKey = model.getJsonData().getCaptchaKey();
                        ForgetUserActivity.captchaKey = model.getJsonData().getCaptchaKey();
                        ForgetMerchantActivity.captchaKey = model.getJsonData().getCaptchaKey();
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
