/*
 * Wraps a list of StockCardDetail, reusing that class for each row.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 存量卡列表 (stockCards)。
 */
public class StockCards {
    private List<StockCardDetail> results;

    public List<StockCardDetail> getResults() {
        return results;
    }
}
