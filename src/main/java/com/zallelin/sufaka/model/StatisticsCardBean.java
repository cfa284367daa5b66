/*
 * Holds a card report: a total count, a raw list of months, and a list of data rows. Each row
 * holds a day string and a list of particulars, and each particulars entry holds an apply time and
 * a customer mobile. The nested classes are inner rather than static, so building them in code
 * needs an enclosing instance.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * Desc:赊卡统计报表 响应数据BEan
 */

public class StatisticsCardBean {


    /**
     * A primitive int, 0 when unset. Nothing here checks it against the number of particulars.
     */
    private int totalCount;//总开卡数

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private ArrayList<data> datas;

    public ArrayList<data> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<data> datas) {
        this.datas = datas;
    }

    /**
     * Raw ArrayList, null until set. Its type is ArrayList, not the nested months class of the
     * same name.
     */
    private ArrayList months ;

    public ArrayList getMonths() {
        return months;
    }

    public void setMonths(ArrayList months) {
        this.months = months;
    }


    /**
     * Inner class, so create it with an outer instance, for example bean.new data(); particulars
     * likewise needs a data instance.
     */
    public class data {

        /**
         * A list, so one day can hold any number of entries, including none.
         */
        private ArrayList<particulars> particulars;

        public ArrayList<particulars> getParticulars() {
            return particulars;
        }

        public void setParticulars(ArrayList<particulars> particulars) {
            this.particulars = particulars;
        }


        private String dayStr;

        public String getDayStr() {
            return dayStr;
        }

        public void setDayStr(String dayStr) {
            this.dayStr = dayStr;
        }

        public class particulars {

            private String applyTime;
            private String custUserMobile;

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getCustUserMobile() {
                return custUserMobile;
            }

            public void setCustUserMobile(String custUserMobile) {
                this.custUserMobile = custUserMobile;
            }
        }

    }

    public class months{

    }
}
