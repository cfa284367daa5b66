/*
 * Presenter contract that adds a trade-token request keyed by trade type, customer id and a value.
 */
package com.zallelin.sufaka.presenter;

public interface TradePresenter<V> extends Presenter<V> {
    void reqTradeToken(String tradeType,String customerId,String value);
}
