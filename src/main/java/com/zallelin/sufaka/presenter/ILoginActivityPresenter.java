/*
 * Presenter contract for login by mobile with a code or password, device token and op, plus
 * captcha requests.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ILoginActivityView;

public interface ILoginActivityPresenter extends Presenter<ILoginActivityView> {

    void login(String mobile, String code, String password, String deviceToken,String op);

    void getCaptcha(String mobile);

}
