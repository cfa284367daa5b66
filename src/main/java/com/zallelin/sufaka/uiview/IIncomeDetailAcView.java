/*
 * Generic view with one refreshEnterpriseIncome callback that takes a T value.
 */
package com.zallelin.sufaka.uiview;

public interface IIncomeDetailAcView<T> extends IBaseView {
    void refreshEnterpriseIncome(T t);
}
