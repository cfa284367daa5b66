/*
 * Read-only holder for one page of a member's trades: the total page count, plus that page's
 * records, each with an id, time and amount as text.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 会员的交易记录 (分页)。
 */
public class TradeDetail {
    /**
     * Stays 0 unless set, so a pager that reads it sees no pages.
     */
    private int pageCount;
    private List<RecordsBean> results;

    public int getPageCount() {
        return pageCount;
    }

    public List<RecordsBean> getResults() {
        return results;
    }

    /**
     * 一笔交易。
     */
    public static class RecordsBean {
        private String tradeId;
        private String tradeTime;
        /**
         * Kept as text, so any sum or comparison must parse it first.
         */
        private String amount;

        public String getTradeId() {
            return tradeId;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
