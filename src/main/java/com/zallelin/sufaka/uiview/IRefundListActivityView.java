/*
 * Extends the base view with one refresh callback that takes a RefundList.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.RefundList;

public interface IRefundListActivityView extends IBaseView {
    void refresh(RefundList refundList);
}
