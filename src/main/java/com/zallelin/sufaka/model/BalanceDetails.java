/*
 * Holds a balance split into deposit and gift parts, plus total deposit, gift and consume amounts,
 * with plain getters and setters.
 */
package com.zallelin.sufaka.model;

/**
 * Every amount is a string, as in the two-decimal sample, so the bean does no arithmetic or
 * rounding. Code that adds or compares amounts must parse them and cope with null for fields never
 * set.
 */
public class BalanceDetails {

    /**
     * balance : 0.00
     * depositBalance : 0.00
     * giftBalance : 0.00
     * totalDepositAmount : 0.00
     * totalGiftAmount : 0.00
     * totalConsumeAmount : 0.00
     */


    private String balance;
    private String depositBalance;
    private String giftBalance;
    private String totalDepositAmount;
    private String totalGiftAmount;
    private String totalConsumeAmount;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(String depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(String giftBalance) {
        this.giftBalance = giftBalance;
    }

    public String getTotalDepositAmount() {
        return totalDepositAmount;
    }

    public void setTotalDepositAmount(String totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
    }

    public String getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public void setTotalGiftAmount(String totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public String getTotalConsumeAmount() {
        return totalConsumeAmount;
    }

    public void setTotalConsumeAmount(String totalConsumeAmount) {
        this.totalConsumeAmount = totalConsumeAmount;
    }
}
