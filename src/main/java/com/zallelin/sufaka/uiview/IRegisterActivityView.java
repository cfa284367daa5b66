/*
 * Extends the base view with login navigation and a showVerCode callback that takes a message
 * string.
 */
package com.zallelin.sufaka.uiview;

public interface IRegisterActivityView extends IBaseView {
    void goLoginActivity();

    void showVerCode(String msg);
}
