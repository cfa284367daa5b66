/*
 * Read-only details of one trade: its numbers, type, time and payment mode, the amounts split by
 * kind, discount and coupon data, refund flags, and a nested block of member, card and store data.
 * Every amount is a String and must be parsed before any arithmetic. The four booleans read false
 * and the strings and moreVO read null when they are not set. Nothing here is derived; each getter
 * returns its field as it stands.
 */
package com.zallelin.sufaka.model;

/**
 * 一笔交易的详情 (getTradeDetails)；tradeType "01" 充值, "02" 消费, "03" 退款。
 */
public class TradeDetails {
    private String tradeNo;
    private String relatedTradeNo;
    private String tradeType;
    private String tradeTime;
    private String payModeDesc;
    private String bizUserName;
    private String tradeAmount;
    private String tradeBalance;
    private String poundage;
    private String depositAmount;
    private String giftAmount;
    private String consumeAmount;
    private String reduceAmount;
    private String discount;
    /**
     * Read through isDiscount(), which keeps a single is prefix, unlike the getter for
     * isFullRefund.
     */
    private boolean isDiscount;
    private String discountDetails;
    private String coupon;
    private boolean isCoupon;
    private boolean hasRefund;
    private boolean isFullRefund;
    /**
     * Null unless set, so code reading its member or store fields must check it first.
     */
    private MoreVOBean moreVO;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getRelatedTradeNo() {
        return relatedTradeNo;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getPayModeDesc() {
        return payModeDesc;
    }

    public String getBizUserName() {
        return bizUserName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeBalance() {
        return tradeBalance;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public String getDiscountDetails() {
        return discountDetails;
    }

    public String getCoupon() {
        return coupon;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    /**
     * The doubled prefix comes from the field name starting with is; under the JavaBeans naming
     * rules, renaming this getter changes the property name derived from it.
     */
    public boolean isIsFullRefund() {
        return isFullRefund;
    }

    public MoreVOBean getMoreVO() {
        return moreVO;
    }

    /**
     * 交易的会员、门店与备注信息。
     */
    public static class MoreVOBean {
        private String custUserMobile;
        private String cardNo;
        /**
         * This balance sits with the card number in the nested block and is separate from
         * tradeBalance on the trade itself.
         */
        private String balance;
        private String storeName;
        private String labels;
        private String remark;
        private String supplementRemark;

        public String getCustUserMobile() {
            return custUserMobile;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBalance() {
            return balance;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getLabels() {
            return labels;
        }

        public String getRemark() {
            return remark;
        }

        public String getSupplementRemark() {
            return supplementRemark;
        }
    }
}
