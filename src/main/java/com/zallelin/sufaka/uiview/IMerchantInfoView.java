/*
 * Generic view with one reqResult callback taking a typed result and a message string.
 */
package com.zallelin.sufaka.uiview;

public interface IMerchantInfoView<T> extends IBaseView {
    void reqResult(T result, String msg);
}
