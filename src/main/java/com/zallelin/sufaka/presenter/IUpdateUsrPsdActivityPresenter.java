/*
 * Contract for a presenter that submits a password change from the old and new password values.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IUpdateUsrPsdActivityView;

public interface IUpdateUsrPsdActivityPresenter extends Presenter<IUpdateUsrPsdActivityView> {
    void modifyPwd(String oldPwd, String pwd);
}
