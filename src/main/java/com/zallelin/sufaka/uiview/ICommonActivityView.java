/*
 * Generic view with one refreshView callback that takes a value of type T.
 */
package com.zallelin.sufaka.uiview;

public interface ICommonActivityView<T> extends IBaseView {
    void refreshView(T t);
}
