/*
 * Read-only details of a single income entry, keyed by trade number, with amounts, fee and payment
 * description all held as text.
 */
package com.zallelin.sufaka.model;

/**
 * 一笔收入的详情 (reqIncomeDetail)。
 */
public class IncomeDetail {
    private String tradeNo;
    private String tradeTime;
    private String bizUserName;
    /**
     * incomeAmt, rechargeAmount and poundage are separate strings; this class does not compute one
     * from the others.
     */
    private String incomeAmt;
    /**
     * Display text, unlike the payMode code carried by EnterpriseIncomeDetail rows.
     */
    private String payModeDesc;
    private String rechargeAmount;
    private String poundage;
    private String storeName;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getBizUserName() {
        return bizUserName;
    }

    public String getIncomeAmt() {
        return incomeAmt;
    }

    public String getPayModeDesc() {
        return payModeDesc;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getStoreName() {
        return storeName;
    }
}
