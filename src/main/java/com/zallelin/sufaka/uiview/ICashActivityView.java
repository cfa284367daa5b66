/*
 * Extends the base view with callbacks for TradeToken and CashDataBean results. Three separate
 * methods take a CashResultBean: confirmConsumeBack, openAccount and banlance. There is also
 * adminPsd.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.CashDataBean;
import com.zallelin.sufaka.model.CashResultBean;
import com.zallelin.sufaka.model.TradeToken;

public interface ICashActivityView extends IBaseView {
    void reqTradeTokenBack(TradeToken tradeToken);

    void adminPsd();

    void confirmConsumeBack(CashResultBean cashResultBean);

    void openAccount(CashResultBean cashResultBean);

    void banlance(CashResultBean cashResultBean);

    void reqDiscountsBack(CashDataBean cashDataBean);
}
