/*
 * Holds a monthly report: previous, current and next month labels, a list of months, four totals,
 * and a list of per-day rows. Each row has a day string and one particulars object holding four
 * amounts. All amounts are strings, and the totals are set separately from the rows; nothing here
 * sums the rows, so totals and rows agree only if the caller sets them to agree. Both nested
 * classes are static, so rows can be built without a report instance.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

//统计报表
public class ReportBean {
    private String preYMonth;//上一个月 格式 2017-06

    public String getPreYMonth() {
        return preYMonth;
    }

    public void setPreYMonth(String preYMonth) {
        this.preYMonth = preYMonth;
    }

    private String currYMonth;//查询的月2017-07

    public String getCurrYMonth() {
        return currYMonth;
    }

    public void setCurrYMonth(String currYMonth) {
        this.currYMonth = currYMonth;
    }

    private String nextYMonth;//下一个月2017-08

    public String getNextYMonth() {
        return nextYMonth;
    }

    public void setNextYMonth(String nextYMonth) {
        this.nextYMonth = nextYMonth;
    }

    /**
     * Raw ArrayList initialised empty, so getMonths returns an empty list rather than null until
     * setMonths replaces it.
     */
    private ArrayList months = new ArrayList();//月份集合

    public ArrayList getMonths() {
        return months;
    }

    public void setMonths(ArrayList months) {
        this.months = months;
    }

    private String depositTotalAmt;//总充值金额

    public String getDepositTotalAmt() {
        return depositTotalAmt;
    }

    public void setDepositTotalAmt(String depositTotalAmt) {
        this.depositTotalAmt = depositTotalAmt;
    }

    private String consumeTotalAmt;//总消费金额

    public String getConsumeTotalAmt() {
        return consumeTotalAmt;
    }

    public void setConsumeTotalAmt(String consumeTotalAmt) {
        this.consumeTotalAmt = consumeTotalAmt;
    }

    private String discountTotalAmt;//总折扣金额

    public String getDiscountTotalAmt() {
        return discountTotalAmt;
    }

    public void setDiscountTotalAmt(String discountTotalAmt) {
        this.discountTotalAmt = discountTotalAmt;
    }

    private String refundTotalAmt;//总退款金额

    public String getRefundTotalAmt() {
        return refundTotalAmt;
    }

    public void setRefundTotalAmt(String refundTotalAmt) {
        this.refundTotalAmt = refundTotalAmt;
    }

    /**
     * Unlike months, this field is not initialised, so getDatas returns null until setDatas is
     * called.
     */
    private ArrayList<datas> datas;//数据集

    public ArrayList<datas> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<datas> datas) {
        this.datas = datas;
    }


    /**
     * Its name matches the field datas. In the type arguments above, the simple name still refers
     * to this nested class.
     */
    public static class datas {
        private String dayStr;

        public String getDayStr() {
            return dayStr;
        }

        public void setDayStr(String dayStr) {
            this.dayStr = dayStr;
        }

        /**
         * A single object, not a list, so each day carries exactly one set of four amounts.
         */
        private particulars particulars;

        /**
         * datas.particulars is the nested class declared below, written in qualified form.
         */
        public datas.particulars getParticulars() {
            return particulars;
        }

        public void setParticulars(datas.particulars particulars) {
            this.particulars = particulars;
        }

        public static class particulars {
            /**
             * Null until set. This class does not fill in "0" for a day that has no deposit.
             */
            private String depositAmt;//充值金额

            public String getDepositAmt() {
                return depositAmt;
            }

            public void setDepositAmt(String depositAmt) {
                this.depositAmt = depositAmt;
            }

            private String consumeAmt;//消费金额

            public String getConsumeAmt() {
                return consumeAmt;
            }

            public void setConsumeAmt(String consumeAmt) {
                this.consumeAmt = consumeAmt;
            }

            private String discountAmt;//折扣金额

            public String getDiscountAmt() {
                return discountAmt;
            }

            public void setDiscountAmt(String discountAmt) {
                this.discountAmt = discountAmt;
            }

            private String refundAmt;//退款金额

            public String getRefundAmt() {
                return refundAmt;
            }

            public void setRefundAmt(String refundAmt) {
                this.refundAmt = refundAmt;
            }
        }

    }


}
