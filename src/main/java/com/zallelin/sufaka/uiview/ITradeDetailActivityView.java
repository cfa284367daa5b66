/*
 * Generic view with one refresh callback that takes a value of type T.
 */
package com.zallelin.sufaka.uiview;

public interface ITradeDetailActivityView<T> extends IBaseView {
    void refresh(T t);
}
