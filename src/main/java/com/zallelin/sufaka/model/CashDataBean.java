/*
 * Read-only checkout setup: a token, a password switch as text, a discount rate, two primitive
 * flags and a list of threshold rules. Nothing here assigns the fields, so they hold Java defaults
 * until filled reflectively.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 收银前的准备数据 (reqDiscounts)：订单令牌、会员折扣、满减优惠与优惠开关。
 */
public class CashDataBean {
    private String consumeToken;
    private String isManagePwdEnable;
    private String discount;
    /**
     * Primitive flags read false when the key is missing, unlike the String fields, which read
     * null.
     */
    private boolean isDiscount;
    private boolean isCoupon;
    /**
     * Null when the response omits the list; check before iterating.
     */
    private List<Discount> discounts;

    public String getConsumeToken() {
        return consumeToken;
    }

    public String getIsManagePwdEnable() {
        return isManagePwdEnable;
    }

    public String getDiscount() {
        return discount;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    /**
     * 满减优惠：满 targetAmount 减 discountAmount。
     */
    public static class Discount {
        /**
         * Both amounts are strings, so an order total must be parsed and compared numerically, not
         * as text.
         */
        private String targetAmount;
        private String discountAmount;

        public String getTargetAmount() {
            return targetAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }
    }
}
