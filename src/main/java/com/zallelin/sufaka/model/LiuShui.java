/*
 * Paged transaction history in three levels: the page count, day groups with their four daily
 * totals, and individual trades within each day. All amounts are strings, so sums and comparisons
 * need parsing first, and list fields stay null when the response omits them.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 交易流水，按天分组 (getLiuShuiList / getLSList)。
 */
public class LiuShui {
    /**
     * Primitive int, so a missing key gives 0.
     */
    private int pageCount;
    private List<ResultsBean> results;

    public int getPageCount() {
        return pageCount;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 某一天的流水及当天的充值、赠送、消费、退款合计。
     */
    public static class ResultsBean {
        private String day;
        /**
         * The four totals arrive as text; nothing here checks them against the trades in data.
         */
        private String depositAmt;
        private String discountAmt;
        private String consumeAmt;
        private String refundAmt;
        private List<DataBean> data;

        public String getDay() {
            return day;
        }

        public String getDepositAmt() {
            return depositAmt;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public String getConsumeAmt() {
            return consumeAmt;
        }

        public String getRefundAmt() {
            return refundAmt;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一笔交易；tradeType "01" 充值, "02" 消费, "03" 退款。
         */
        public static class DataBean {
            private String tradeId;
            private String tradeTime;
            /**
             * tradeType is a string code, so compare it with equals, not ==.
             */
            private String tradeType;
            private String custUserMobile;
            private String tradeAmount;
            /**
             * Fields match ParticularsBean.results one for one, but the types are unrelated, so
             * rows cannot be passed between them without copying; discountAmount is also kept
             * apart from tradeAmount and never netted here.
             */
            private String discountAmount;

            public String getTradeId() {
                return tradeId;
            }

            public String getTradeTime() {
                return tradeTime;
            }

            public String getTradeType() {
                return tradeType;
            }

            public String getCustUserMobile() {
                return custUserMobile;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }
        }
    }
}
