/*
 * Quarterly report history: an ArrayList of nested report rows, each with year, quarter and state
 * codes as strings plus income, profit, previous income and deposit type text.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * 季度上报记录列表。
 */
public class ReportList {
    /**
     * Field and nested type share the name results; Java resolves ArrayList<results> to the nested
     * class.
     */
    private ArrayList<results> results;

    public ArrayList<results> getResults() {
        return results;
    }

    /**
     * 一次季度上报；quarter "0".."3" 为一至四季度，state "0" 上报中, "1" 已上报, "9" 被驳回。
     */
    public static class results {
        private String time;
        private String year;
        /**
         * quarter and state are strings, so compare them with equals, for example
         * quarter.equals("3") rather than a numeric test.
         */
        private String quarter;
        /**
         * Income and profit figures are text; this class computes nothing from them.
         */
        private String majorBizIncome;
        private String profit;
        private String lastMajorBizIncome;
        private String depositTypeDesc;
        private String state;

        public String getTime() {
            return time;
        }

        public String getYear() {
            return year;
        }

        public String getQuarter() {
            return quarter;
        }

        public String getMajorBizIncome() {
            return majorBizIncome;
        }

        public String getProfit() {
            return profit;
        }

        public String getLastMajorBizIncome() {
            return lastMajorBizIncome;
        }

        public String getDepositTypeDesc() {
            return depositTypeDesc;
        }

        public String getState() {
            return state;
        }
    }
}
