/*
 * Holds one page of coupon records: the page number, the page count and a list of results entries.
 * Each results entry has a creation time and a list of coupons, whose amounts are strings and
 * whose limits and counts are ints.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

public class ConsumeCoupon {

    private int pageNo;
    private int pageCount;
    /**
     * The nested class results shares its name with this field; in the type argument the name
     * refers to the class.
     */
    private ArrayList<results> results;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public ArrayList<results> getResults() {
        return results;
    }

    public void setResults(ArrayList<results> results) {
        this.results = results;
    }

    /**
     * Static, so an entry can be built without an outer ConsumeCoupon. It has only the default
     * constructor, which leaves createTime and coupons null until set.
     */
    public static class results {
        /**
         * coupons : [{"leastAmt":24,"reduceAmt":24.24,"getCouponLeastAmt":123123.22,"enterpriseName":"","effectiveDays":0,"takeLimit":1,"takedNum":10,"usedNum":10}]
         */

        private String createTime;
        private ArrayList<coupons> coupons;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ArrayList<coupons> getCoupons() {
            return coupons;
        }

        public void setCoupons(ArrayList<coupons> coupons) {
            this.coupons = coupons;
        }

        /**
         * Like its outer class, coupons is lower case and named after the field that holds it.
         */
        public static class coupons {
            /**
             * leastAmt : 24
             * reduceAmt : 24.24
             * getCouponLeastAmt : 123123.22
             * enterpriseName :
             * effectiveDays : 0
             * takeLimit : 1
             * takedNum : 10
             * usedNum : 10
             */

            private String leastAmt;
            /**
             * The amounts are strings although the sample above shows plain numbers, so any
             * comparison or sum needs parsing first.
             */
            private String reduceAmt;
            private String getCouponLeastAmt;
            private String enterpriseName;
            /**
             * The four ints default to 0, and the constructor does not set them.
             */
            private int effectiveDays;
            private int takeLimit;
            private int takedNum;
            private int usedNum;
            /**
             * 最小领取金额
             */
            private String takeCouponLeastAmt;

            /**
             * takeCouponLeastAmt is a separate field beside getCouponLeastAmt, and neither is
             * derived from the other.
             */
            public String getTakeCouponLeastAmt() {
                return takeCouponLeastAmt;
            }

            public void setTakeCouponLeastAmt(String takeCouponLeastAmt) {
                this.takeCouponLeastAmt = takeCouponLeastAmt;
            }

            /**
             * The only constructor, so each coupons instance starts with these four strings, which
             * may be null; takeCouponLeastAmt and every int stay at their defaults.
             */
            public coupons(String leastAmt, String reduceAmt, String getCouponLeastAmt, String enterpriseName) {
                this.leastAmt = leastAmt;
                this.reduceAmt = reduceAmt;
                this.getCouponLeastAmt = getCouponLeastAmt;
                this.enterpriseName = enterpriseName;
            }

            public String getLeastAmt() {
                return leastAmt;
            }

            public void setLeastAmt(String leastAmt) {
                this.leastAmt = leastAmt;
            }

            public String getReduceAmt() {
                return reduceAmt;
            }

            public void setReduceAmt(String reduceAmt) {
                this.reduceAmt = reduceAmt;
            }

            /**
             * The getter repeats the get prefix because the field name itself starts with get.
             */
            public String getGetCouponLeastAmt() {
                return getCouponLeastAmt;
            }

            public void setGetCouponLeastAmt(String getCouponLeastAmt) {
                this.getCouponLeastAmt = getCouponLeastAmt;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public int getEffectiveDays() {
                return effectiveDays;
            }

            public void setEffectiveDays(int effectiveDays) {
                this.effectiveDays = effectiveDays;
            }

            public int getTakeLimit() {
                return takeLimit;
            }

            public void setTakeLimit(int takeLimit) {
                this.takeLimit = takeLimit;
            }

            public int getTakedNum() {
                return takedNum;
            }

            public void setTakedNum(int takedNum) {
                this.takedNum = takedNum;
            }

            public int getUsedNum() {
                return usedNum;
            }

            public void setUsedNum(int usedNum) {
                this.usedNum = usedNum;
            }
        }
    }
}
