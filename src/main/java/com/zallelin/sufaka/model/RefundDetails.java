/*
 * Holds refund data: a string flag, the trade balance as a string and a refund token, each with a
 * plain getter and setter and no validation.
 */
package com.zallelin.sufaka.model;

public class RefundDetails {
    private String isManagePwdEnable;

    public String getIsManagePwdEnable() {
        return isManagePwdEnable;
    }

    public void setIsManagePwdEnable(String isManagePwdEnable) {
        this.isManagePwdEnable = isManagePwdEnable;
    }

    private String tradeBalance;//卡片余额

    public String getTradeBalance() {
        return tradeBalance;
    }

    public void setTradeBalance(String tradeBalance) {
        this.tradeBalance = tradeBalance;
    }

    /**
     * Null until set, and passed through unchanged.
     */
    private String refundToken;//退款令牌

    public String getRefundToken() {
        return refundToken;
    }

    public void setRefundToken(String refundToken) {
        this.refundToken = refundToken;
    }
}
