/*
 * View contract adding one callback, goBack, to the shared IBaseView methods.
 */
package com.zallelin.sufaka.uiview;

public interface IUpdateUsrPsdActivityView extends IBaseView {
    void goBack();
}
