/*
 * Holds income figures: previous and current month labels and totals, today's total, cash and
 * online amounts, a seven-day total, a list of daily amounts and a bill explanation. ResultsBean
 * is one day in that list, with a short day label, an amount and a full date.
 */
package com.zallelin.sufaka.model;

import java.util.List;

public class EnterpriseIncome {


    /**
     * preMonthAmt : 0
     * preMonth : 2016-11月
     * currentMonth : 2016-12月
     * currentMonthAmt : 0
     * results : [{"day":"12-13","amount":"0 ","dayDate":"2016-12-13"},{"day":"12-14","amount":"0 ","dayDate":"2016-12-14"},{"day":"12-15","amount":"0 ","dayDate":"2016-12-15"},{"day":"12-16","amount":"0 ","dayDate":"2016-12-16"},{"day":"12-17","amount":"0 ","dayDate":"2016-12-17"},{"day":"12-18","amount":"0 ","dayDate":"2016-12-18"},{"day":"12-19","amount":"0 ","dayDate":"2016-12-19"}]
     */

    private String preMonthAmt;
    /**
     * Month labels and month totals are strings, as in the sample above, so any display format or
     * parsing is left to the caller.
     */
    private String preMonth;
    private String currentMonth;
    private String currentMonthAmt;

    /**
     * These totals are doubles and read 0.0 when absent, unlike the string month totals, which
     * stay null.
     */
    private double todayTotalAmt;
    private double todayCash;
    private double online;
    private double sevenDayTotalAmt;

    /**
     * getResults returns this list itself, so edits through it change the bean; it is null until
     * set.
     */
    private List<ResultsBean> results;
    private String billExplain;

    public double getTodayTotalAmt() {
        return todayTotalAmt;
    }

    public void setTodayTotalAmt(double todayTotalAmt) {
        this.todayTotalAmt = todayTotalAmt;
    }

    public double getTodayCash() {
        return todayCash;
    }

    public void setTodayCash(double todayCash) {
        this.todayCash = todayCash;
    }

    public double getOnline() {
        return online;
    }

    public void setOnline(double online) {
        this.online = online;
    }

    public double getSevenDayTotalAmt() {
        return sevenDayTotalAmt;
    }

    public void setSevenDayTotalAmt(double sevenDayTotalAmt) {
        this.sevenDayTotalAmt = sevenDayTotalAmt;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public String getPreMonthAmt() {
        return preMonthAmt;
    }

    public void setPreMonthAmt(String preMonthAmt) {
        this.preMonthAmt = preMonthAmt;
    }

    public String getPreMonth() {
        return preMonth;
    }

    public void setPreMonth(String preMonth) {
        this.preMonth = preMonth;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getCurrentMonthAmt() {
        return currentMonthAmt;
    }

    public void setCurrentMonthAmt(String currentMonthAmt) {
        this.currentMonthAmt = currentMonthAmt;
    }

    public String getBillExplain() {
        return billExplain;
    }

    public void setBillExplain(String billExplain) {
        this.billExplain = billExplain;
    }

    /**
     * Static nested class, so a day entry can exist without an EnterpriseIncome instance.
     */
    public static class ResultsBean {
        /**
         * day : 12-13
         * amount : 0
         * dayDate : 2016-12-13
         */

        private String day;
        /**
         * The sample shows the amount as quoted text with a trailing space, while this field is a
         * double, so a value is held here only as a number; it is 0.0 if absent.
         */
        private double amount;
        /**
         * dayDate carries the full date with year, while day holds only the month and day, per the
         * sample above.
         */
        private String dayDate;

        public String getDayDate() {
            return dayDate;
        }

        public void setDayDate(String dayDate) {
            this.dayDate = dayDate;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

    }
}
