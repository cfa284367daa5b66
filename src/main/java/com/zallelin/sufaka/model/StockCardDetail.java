/*
 * Read-only record of a stock card: card number, holder details and balance as strings, plus an
 * activation flag.
 */
package com.zallelin.sufaka.model;

/**
 * 存量卡(旧卡)详情 (stockCardDetail)。
 */
public class StockCardDetail {
    private String cardNo;
    private String custUserName;
    private String sex;
    private String birthday;
    private String mobile;
    /**
     * cardBalance is text; parse it before arithmetic.
     */
    private String cardBalance;
    /**
     * Primitive boolean, so a missing key reads false, the same as an inactive card.
     */
    private boolean activation;

    public String getCardNo() {
        return cardNo;
    }

    public String getCustUserName() {
        return custUserName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public boolean isActivation() {
        return activation;
    }
}
