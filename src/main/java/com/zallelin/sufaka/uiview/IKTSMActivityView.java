/*
 * Extends the base view with a single openOK completion callback.
 */
package com.zallelin.sufaka.uiview;

public interface IKTSMActivityView<T> extends IBaseView {
    void openOK();
}
