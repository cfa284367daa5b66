/*
 * Extends TradePresenter for a recharge view: one call submits a recharge with a card number and
 * flag, another loads details by id.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ICZActivityView;

public interface ICZActivityPresenter extends TradePresenter<ICZActivityView> {

    void recharge(String description, String orderPrice, String operate, String type,
                  String num, String op,String cardNo, boolean is);
    void getDetail(String id);
}
