/*
 * Generic view with one refreshIncomeDetail callback that takes a T value.
 */
package com.zallelin.sufaka.uiview;

public interface IIncomeDetailView<T> extends IBaseView {
    void refreshIncomeDetail(T t);
}
