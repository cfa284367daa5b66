/*
 * Reporting target: year and quarter as strings plus an ArrayList of deposit types, each holding
 * only a description.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * 季度上报信息 (lwfxbs/reportingInfo)：本次要上报的年份与季度 (quarter "0".."3" 为一至四季度)，
 * 以及可选的资金存管类型。
 */
public class ReportingInfo {
    private String year;
    private String quarter;
    /**
     * Null when the response omits the list; the getter returns the list itself, not a copy.
     */
    private ArrayList<DepositType> depositTypes;

    public String getYear() {
        return year;
    }

    public String getQuarter() {
        return quarter;
    }

    public ArrayList<DepositType> getDepositTypes() {
        return depositTypes;
    }

    /**
     * 资金存管类型的名称 ("无", "银行存管", "履约保证保险")；上报时的类型代码 "0"/"1"/"2" 由
     * ZJCGXXEditActivity.isEditType 给出。
     */
    public static class DepositType {
        /**
         * Only the description is held; no code field exists in this type.
         */
        private String depositTypeDesc;

        public String getDepositTypeDesc() {
            return depositTypeDesc;
        }
    }
}
