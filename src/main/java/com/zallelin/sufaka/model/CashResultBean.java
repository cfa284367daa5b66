/*
 * Read-only result of a confirmed sale; the amount is text, and the IDs stay null if the response
 * omits them.
 */
package com.zallelin.sufaka.model;

/**
 * 收银确认的结果 (confirmConsume)。
 */
public class CashResultBean {
    private String tradeId;
    private String tradeAmount;
    private String customerId;

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getCustomerId() {
        return customerId;
    }
}
