/*
 * Employee list wrapper; each nested row is Serializable, so it can be written into an Intent
 * extra, carries a mutable selection flag, and prints as the employee name. The outer wrapper
 * itself is not Serializable.
 */
package com.zallelin.sufaka.model;

import java.io.Serializable;
import java.util.List;

/**
 * 员工列表。
 */
public class EmployeeList {
    /**
     * Field and nested type share the name results; the type argument resolves to the nested
     * class.
     */
    private List<results> results;

    public List<results> getResults() {
        return results;
    }

    /**
     * 一位员工；isCheck 为 "1" 表示在筛选中被选中。
     */
    public static class results implements Serializable {
        private String employeeId;
        private String employeeName;
        private String employeeMobile;
        private String employeeRole;
        private String employeeRoleDesc;
        private String storeName;
        /**
         * Selection flag is a String, not a boolean, and stays null until received or set.
         */
        private String isCheck;

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeMobile() {
            return employeeMobile;
        }

        public String getEmployeeRole() {
            return employeeRole;
        }

        public String getEmployeeRoleDesc() {
            return employeeRoleDesc;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getIsCheck() {
            return isCheck;
        }

        /**
         * Changes this row in place, so every list holding the same object sees the new value.
         */
        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        /** 滚轮/弹窗 (ArrayWheelAdapter) 显示的文字 */
        @Override
        public String toString() {
            // Returns null when no name was received.
            return employeeName;
        }
    }
}
