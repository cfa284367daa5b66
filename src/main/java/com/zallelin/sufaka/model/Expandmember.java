/*
 * Holds one page of list results as plain mutable state: a flag string, the page number and page
 * count, and a list of entries of the inner results type. Each entry carries display strings such
 * as a thumbnail, a name and start, end and creation times. Each entry also has two id strings and
 * two lists of coupon records, one list for each of the two nested coupon classes. The nested
 * types are inner (non-static) classes, so a results object needs an enclosing Expandmember and a
 * coupon object needs an enclosing results instance. No accessor validates, copies or converts
 * anything, so unset fields keep Java defaults: null for references and 0 for the two int page
 * fields.
 */
package com.zallelin.sufaka.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 【推广活动】列表信息
 */
public class Expandmember {
    /**
     * Stored as text, not a boolean; nothing in this class interprets its value.
     */
    private String isManagePwdEnable;
    /**
     * Page fields are plain ints with no range check, and nothing relates pageNo to pageCount; a
     * fresh object reports 0 for both until they are set.
     */
    private int pageNo;
    private int pageCount;
    /**
     * May be null until setResults is called; null and an empty list are distinct states here.
     */
    private ArrayList<results> results;

    public String getIsManagePwdEnable() {
        return isManagePwdEnable;
    }

    public void setIsManagePwdEnable(String isManagePwdEnable) {
        this.isManagePwdEnable = isManagePwdEnable;
    }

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
    public ArrayList<Expandmember.results> getResults() {
        return results;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getResults.
     */
    public void setResults(ArrayList<Expandmember.results> results) {
        this.results=results;

    }

    /**
     * Inner class: creating one needs an enclosing Expandmember instance (outer.new results()).
     * The two id strings and the two coupon lists are independent fields, and nothing here keeps
     * them consistent with each other.
     */
    public class results{
        private String thumbUrl;
        /**
         * Both id fields are opaque strings; this class never parses or splits them.
         */
        private String bkCouponIds;
        private String hyscCouponIds;
        private ArrayList<couponsBk> couponsBk;
        private ArrayList<couponsHysc> couponsHysc;
        /**
         * All four time fields are kept exactly as given; there is no date parsing and no check
         * that start comes before end.
         */
        private String createTime;
        private String activityName;
        private String startTime;
        private String endTime;

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getBkCouponIds() {
            return bkCouponIds;
        }

        public void setBkCouponIds(String bkCouponIds) {
            this.bkCouponIds = bkCouponIds;
        }

        public String getHyscCouponIds() {
            return hyscCouponIds;
        }

        public void setHyscCouponIds(String hyscCouponIds) {
            this.hyscCouponIds = hyscCouponIds;
        }

        /**
         * Returns the stored list itself, so edits made through it change this entry.
         */
        public ArrayList<Expandmember.results.couponsBk> getCouponsBk() {
            return couponsBk;
        }

        public void setCouponsBk(ArrayList<Expandmember.results.couponsBk> couponsBk) {
            this.couponsBk=couponsBk;
        }

        public ArrayList<Expandmember.results.couponsHysc> getCouponsHysc() {
            return couponsHysc;
        }

        public void setCouponsHysc(ArrayList<Expandmember.results.couponsHysc> couponsHysc) {
            this.couponsHysc=couponsHysc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
        /**
         * Nested inside results, so an instance needs an enclosing results object, which in turn
         * needs an Expandmember. It has the same seven fields as couponsBk, but the two classes
         * share no supertype, so code handling both kinds must treat them separately.
         */
        public class couponsHysc implements Serializable {
            /**
             * Fixed at 1L so the serialized form keeps the same version across recompiles; it
             * should change only when the stored fields change incompatibly.
             */
            private static final long serialVersionUID = 1L;
            private String enterpriseName;
            /**
             * Counts are ints with no checks; nothing enforces takedNum <= takeLimit or usedNum <=
             * takedNum, and negative values are accepted.
             */
            private int effectiveDays;
            private int takeLimit;
            private int takedNum;

            private int usedNum;
            /**
             * Amounts are kept as strings, so any arithmetic needs the caller to parse them; no
             * scale or unit is applied here.
             */
            private String leastAmt;
            private String reduceAmt;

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
        /**
         * Mirrors couponsHysc field for field, with its own serialVersionUID of 1L; a change to
         * one class's fields is not carried over to the other.
         */
        public class couponsBk implements Serializable {
            private static final long serialVersionUID = 1L;
            private String enterpriseName;
            private int effectiveDays;
            private int takeLimit;
            private int takedNum;
            private int usedNum;
            private String leastAmt;
            private String reduceAmt;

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
