/*
 * Paged income report grouped by day: the top level holds an explanatory note, a page count and
 * day groups, and each group holds its total and that day's trades.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 商户收入明细，按天分组 (reqEnterpriseIncomeDetail)。
 */
public class EnterpriseIncomeDetail {
    private String billExplain;
    /**
     * Primitive int, so it reads 0 when the key is absent, as if there were no pages.
     */
    private int pageCount;
    private List<ResultsBean> results;

    public String getBillExplain() {
        return billExplain;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 某一天的收入：合计和当天的交易。
     */
    public static class ResultsBean {
        private String day;
        /**
         * The day total is text as sent; it is not computed from data here.
         */
        private String totalAmount;
        private List<DataBean> data;

        public String getDay() {
            return day;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一笔收入；payMode "01" 为现金。
         */
        public static class DataBean {
            /**
             * Unlike tradeId in LiuShui, this one is an int: a missing key gives 0, and a value
             * beyond int range cannot be held in it.
             */
            private int tradeId;
            private String tradeTime;
            private String tradeAmount;
            private String payMode;

            public int getTradeId() {
                return tradeId;
            }

            public String getTradeTime() {
                return tradeTime;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }

            public String getPayMode() {
                return payMode;
            }
        }
    }
}
