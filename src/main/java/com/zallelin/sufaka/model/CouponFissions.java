/*
 * Coupon list wrapper whose only content is an ArrayList of nested coupon rows, null if the
 * response has none.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * 会员的优惠券列表 (couponFissions)。
 */
public class CouponFissions {
    /**
     * Field and nested class share the name results; Java keeps type and variable names apart, so
     * ArrayList<results> names the nested class.
     */
    private ArrayList<results> results;

    public ArrayList<results> getResults() {
        return results;
    }

    /**
     * 一张优惠券。
     */
    public static class results {
        private String enterpriseName;
        /**
         * Reduction and minimum amounts are strings and need parsing before any comparison.
         */
        private String reduceAmount;
        private String leastAmount;
        private String expireDate;
        private String remainingDays;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getReduceAmount() {
            return reduceAmount;
        }

        public String getLeastAmount() {
            return leastAmount;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getRemainingDays() {
            return remainingDays;
        }
    }
}
