/*
 * Read-only result of a recharge order; payUrl and payTips are kept as given, and all four fields
 * default to null when absent.
 */
package com.zallelin.sufaka.model;

/**
 * 充值下单的结果：交易号、金额、扫码支付地址和提示。
 */
public class RechargeInfo {
    private String tradeId;
    private String tradeAmount;
    private String payUrl;
    private String payTips;

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayTips() {
        return payTips;
    }
}
