/*
 * Presenter contract that sets a new management password from the old and new values, and requests
 * an SMS code.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IUpdateAdminPsdActivityView;

public interface IUpdateAdminPsdActivityPresenter extends Presenter<IUpdateAdminPsdActivityView> {
    /**
     * 设置新的管理密码
     */
    void setPassword(String oldAdminPwd, String newAdminPwd);

    /**
     * 设置管理密码时请求短信验证码
     */
    void setManagePwdSmsCode();
}
