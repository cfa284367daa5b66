/*
 * Filtered trade list: one flat list of trade rows rather than day groups, each row holding id,
 * time, type code, member mobile, amount and discount as strings.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 筛选后的交易明细 (reqParticulars)。
 */
public class ParticularsBean {
    /**
     * Null when the response omits the list.
     */
    private List<results> results;

    public List<results> getResults() {
        return results;
    }

    /**
     * 一笔交易；tradeType "01" 充值, "02" 消费, "03" 退款。
     */
    public static class results {
        private String tradeId;
        private String tradeTime;
        /**
         * Same fields as LiuShui's DataBean, but a separate type, so rows from the two lists must
         * be mapped separately.
         */
        private String tradeType;
        private String custUserMobile;
        private String tradeAmount;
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
