/*
 * Presenter contract for registration and password reset: register with a code and password,
 * request a captcha or SMS codes for either flow, and reset the password with a code.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IRegisterActivityView;

public interface IRegisterActivityPresenter extends Presenter<IRegisterActivityView> {

    void register(String mobile, String code, String password);

    void getCaptcha(String mobile);

    void resetPwdSmsCode(String mobile, String deviceToken,String op);
    void registerSmsCode(String mobile, String deviceToken,String op);

    void resetPwd(String code, String mobile, String pwd);
}
