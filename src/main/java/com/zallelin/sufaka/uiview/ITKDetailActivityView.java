/*
 * Extends the base view with callbacks that take RefundDetails and RefundInfo, plus adminPsd; it
 * mirrors the refund members of ILSDetailActivityView.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.RefundDetails;
import com.zallelin.sufaka.model.RefundInfo;

public interface ITKDetailActivityView extends IBaseView {
    void showInfo(RefundDetails refundDetails);

    void goOver(RefundInfo refundInfo);

    void adminPsd();
}
