/*
 * Holds one trade token string with a plain getter and setter.
 */
package com.zallelin.sufaka.model;

public class TradeToken {
    private String tradeToken;//交易令牌

    public String getTradeToken() {
        return tradeToken;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }
}
