/*
 * Extends the base view with one goOver callback; T appears in no method.
 */
package com.zallelin.sufaka.uiview;

public interface IAuthActivityView<T> extends IBaseView {
    void goOver();
}
