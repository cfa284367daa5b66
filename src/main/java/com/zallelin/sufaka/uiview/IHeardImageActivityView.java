/*
 * Extends the base view with a single updateOk completion callback.
 */
package com.zallelin.sufaka.uiview;

public interface IHeardImageActivityView<T> extends IBaseView {
    void updateOk();
}
