/*
 * Presenter contract that loads a refund list for one order number.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IRefundListActivityView;

public interface IRefundListActivityPresenter extends Presenter<IRefundListActivityView> {
    void getRefundList(String orderNo);
}
