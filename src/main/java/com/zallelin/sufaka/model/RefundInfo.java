/*
 * Two read-only strings, trade id and amount, null unless the response supplies them.
 */
package com.zallelin.sufaka.model;

/**
 * 退款的结果。
 */
public class RefundInfo {
    private String tradeId;
    private String tradeAmount;

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }
}
