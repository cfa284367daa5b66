/*
 * Adds a payment URL, amount and tip text to what WeChatBaseBean holds.
 */
package com.zallelin.sufaka.model;

public class ApplyServiceBean extends WeChatBaseBean {
    /**
     * payUrl :
     * payAmt : 0
     * payTips :
     */

    private String payUrl;
    /**
     * As a double, payAmt reads 0.0 when never set, while the two strings stay null.
     */
    private double payAmt;
    private String payTips;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayTips() {
        return payTips;
    }

    public void setPayTips(String payTips) {
        this.payTips = payTips;
    }
}
