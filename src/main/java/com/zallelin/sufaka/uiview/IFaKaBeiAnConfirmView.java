/*
 * Generic view: reqResult takes a typed result with a message; reqResult2 takes no arguments.
 */
package com.zallelin.sufaka.uiview;

public interface IFaKaBeiAnConfirmView<T> extends IBaseView {
    void reqResult(T result, String msg);

    void reqResult2();

}
