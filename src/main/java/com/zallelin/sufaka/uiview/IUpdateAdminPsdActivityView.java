/*
 * Extends the base view with a single no-argument goBack callback.
 */
package com.zallelin.sufaka.uiview;

public interface IUpdateAdminPsdActivityView extends IBaseView {
    void goBack();
}
