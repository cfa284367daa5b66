/*
 * Extends the base view with a single CommitOK completion callback.
 */
package com.zallelin.sufaka.uiview;

public interface IFaKaBeiAnAuthenticationView extends IBaseView {
    void CommitOK();
}
