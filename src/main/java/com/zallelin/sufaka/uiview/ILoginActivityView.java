/*
 * Extends the base view with navigation, showing a captcha string, and refreshing it.
 */
package com.zallelin.sufaka.uiview;

public interface ILoginActivityView extends IBaseView {
    void goMainActivity();

    void showCaptcha(String imgCode);

    void refreshCaptcha();
}
