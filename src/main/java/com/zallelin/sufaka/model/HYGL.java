/*
 * Paged member list: total and page count as ints, then one nested row per member with id,
 * nickname, mobile and balance.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 会员管理列表 (getHYList)。
 */
public class HYGL {
    /**
     * Both counts are primitives and read 0 when absent, unlike the String fields below, which
     * read null.
     */
    private int totalCount;
    private int pageCount;
    private List<ResultsBean> results;

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 一位会员。
     */
    public static class ResultsBean {
        private String custUserId;
        private String nickName;
        private String mobile;
        /**
         * Balance is text; parse it before summing or comparing.
         */
        private String balance;

        public String getCustUserId() {
            return custUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBalance() {
            return balance;
        }
    }
}
