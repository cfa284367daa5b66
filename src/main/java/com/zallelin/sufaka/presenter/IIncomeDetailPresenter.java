/*
 * Presenter contract that loads one income record by its integer id.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IIncomeDetailView;

public interface IIncomeDetailPresenter extends Presenter<IIncomeDetailView> {

    void reqIncomeDetail(int incomeId);
}
