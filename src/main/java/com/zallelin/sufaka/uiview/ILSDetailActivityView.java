/*
 * Extends the base view with callbacks that take TradeDetails and RefundInfo, plus no-argument
 * reqSuccess and adminPsd.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.model.TradeDetails;

public interface ILSDetailActivityView extends IBaseView {
    void reqSuccess();

    void showInfo(TradeDetails tradeDetails);

    void goOver(RefundInfo refundInfo);

    void adminPsd();
}
