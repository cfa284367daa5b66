/*
 * Refunds grouped by day: the field results holds day groups of type RecordsBean, and each group
 * lists refund rows with id, time, member mobile and amount.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 一笔交易的退款记录，按天分组 (getRefundList)。
 */
public class RefundList {
    /**
     * Named results although its element type is RecordsBean; a mapper that binds by field name
     * reads the results key.
     */
    private List<RecordsBean> results;

    public List<RecordsBean> getResults() {
        return results;
    }

    /**
     * 某一天的退款。
     */
    public static class RecordsBean {
        private String day;
        /**
         * Null for a day sent without entries; check before iterating.
         */
        private List<DataBean> data;

        public String getDay() {
            return day;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一笔退款。
         */
        public static class DataBean {
            private String tradeId;
            private String tradeTime;
            private String custUserMobile;
            /**
             * Amount is text; parse it before summing a day's refunds.
             */
            private String tradeAmount;

            public String getTradeId() {
                return tradeId;
            }

            public String getTradeTime() {
                return tradeTime;
            }

            public String getCustUserMobile() {
                return custUserMobile;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }
        }
    }
}
