/*
 * Extends the base view with callbacks that receive RechargeInfo, RechargeDetails and a
 * TradeToken. It also declares three separate dialog methods, each taking a URL string, plus
 * adminPsd.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.RechargeDetails;
import com.zallelin.sufaka.model.RechargeInfo;
import com.zallelin.sufaka.model.TradeToken;

public interface ICZActivityView<T> extends IBaseView {
    void gotoNext(RechargeInfo rechargeInfo);

    void adminPsd();

    void show(RechargeDetails rechargeDetails);

    void showDialog(String url);
    void showDialogUP(String url);
    void showDialogTwo(String url);

    void reqTradeTokenBack(TradeToken tradeToken);
}
