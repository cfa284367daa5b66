/*
 * Presenter contract typed on the plain IBaseView, which reads and switches the management
 * password setting.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IBaseView;

public interface ISetAdminPsdActivityPresenter extends Presenter<IBaseView> {
    /**
     * 请求当前是否开启管理密码
     */
    void reqManagePwdConfig();

    /**
     * 管理密码开关操作
     */
    void switchManagePwd(String status, String adminPwd);
}
