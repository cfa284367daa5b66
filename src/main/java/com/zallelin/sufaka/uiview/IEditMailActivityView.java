/*
 * Extends the base view with a single SaveOK completion callback.
 */
package com.zallelin.sufaka.uiview;

public interface IEditMailActivityView extends IBaseView {
    void SaveOK();
}
