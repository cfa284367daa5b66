/*
 * Pairs an employee's name and mobile with a store id and store name; all four stay null unless
 * filled reflectively.
 */
package com.zallelin.sufaka.model;

/**
 * 员工详情 (reqEmployeeDetails)。
 */
public class EmployeeDetails {
    private String employeeName;
    private String employeeMobile;
    private String storeId;
    private String storeName;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
