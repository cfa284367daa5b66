/*
 * Carries the data for a card recharge: the card's number, name, image, balance and bound mobile,
 * a deposit token, the enterprise name and avatar, two string flags, an upper recharge amount, and
 * a list of gift tiers. Every member is a plain field with a getter and setter, and nothing is
 * validated, converted or derived, so callers must check values themselves. The balance and the
 * flags are strings, while the cap and the amounts in each tier are doubles.
 */
package com.zallelin.sufaka.model;

import java.util.List;

public class RechargeDetails {
    /**
     * Null until setDepositgifts is called. Each element pairs a least amount with a gift amount.
     */
    private List<ListDepositgiftsBean> depositgifts;

    public List<ListDepositgiftsBean> getDepositgifts() {
        return depositgifts;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through the
     * getter.
     */
    public void setDepositgifts(List<ListDepositgiftsBean> depositgifts) {
        this.depositgifts = depositgifts;
    }

    /**
     * This flag is kept as a string and nothing here parses it, so callers decide which values
     * count as usable.
     */
    private String isQRCodePayUsable;

    public String getIsQRCodePayUsable() {
        return isQRCodePayUsable;
    }

    public void setIsQRCodePayUsable(String isQRCodePayUsable) {
        this.isQRCodePayUsable = isQRCodePayUsable;
    }

    private String isManagePwdEnable;

    public String getIsManagePwdEnable() {
        return isManagePwdEnable;
    }

    public void setIsManagePwdEnable(String isManagePwdEnable) {
        this.isManagePwdEnable = isManagePwdEnable;
    }

    private String enterpriseName;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    private String enterpriseAvatarSrc;

    public String getEnterpriseAvatarSrc() {
        return enterpriseAvatarSrc;
    }

    public void setEnterpriseAvatarSrc(String enterpriseAvatarSrc) {
        this.enterpriseAvatarSrc = enterpriseAvatarSrc;
    }

    private String cardImageSrc;//卡片图片

    public String getCardImageSrc() {
        return cardImageSrc;
    }

    public void setCardImageSrc(String cardImageSrc) {
        this.cardImageSrc = cardImageSrc;
    }

    /**
     * Unlike maxRechargeAmount this is a string, so it must be parsed before it is compared
     * against the cap.
     */
    private String cardBalance;//卡片余额

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    private String customerMobile;//绑卡手机号

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    private String depositToken;//充值令牌

    public String getDepositToken() {
        return depositToken;
    }

    public void setDepositToken(String depositToken) {
        this.depositToken = depositToken;
    }

    private String cardNo;//卡号

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    private String cardName;//卡名

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * A primitive double, so it reads 0.0 when never set rather than null.
     */
    private double maxRechargeAmount;//最大充值金额

    public double getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setMaxRechargeAmount(double maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    /**
     * Static nested, so it can be created without a RechargeDetails instance.
     */
    public static class ListDepositgiftsBean {

        /**
         * Both amounts in a tier default to 0.0 when they are never set.
         */
        private double leastAmount;

        public double getLeastAmount() {
            return leastAmount;
        }

        public void setLeastAmount(double leastAmount) {
            this.leastAmount = leastAmount;
        }

        private double giftAmount;

        public double getGiftAmount() {
            return giftAmount;
        }

        public void setGiftAmount(double giftAmount) {
            this.giftAmount = giftAmount;
        }
    }
}
