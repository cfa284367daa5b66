/*
 * Paged account-opening records grouped by day: a page count, then day groups each listing the
 * time and mobile of every opening.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 开户记录，按天分组 (kaihuList)。
 */
public class Kaihu {
    /**
     * Reads 0 when the key is missing, since it is a primitive int.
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
     * 某一天的开户记录。
     */
    public static class ResultsBean {
        private String day;
        /**
         * May be null for a day sent without entries; check before iterating.
         */
        private List<DataBean> data;

        public String getDay() {
            return day;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条开户记录。
         */
        public static class DataBean {
            private String addTime;
            private String custUserMobile;

            public String getAddTime() {
                return addTime;
            }

            public String getCustUserMobile() {
                return custUserMobile;
            }
        }
    }
}
