/*
 * Holds six independent password switches as strings, named after the first six keys in the sample
 * above the fields. The sample's result and desc keys have no field here. Accessors store and
 * return values unchanged.
 */
package com.zallelin.sufaka.model;

/**
 * 管理密码信息
 */
public class ManagePwdBean {
    /**
     *{"isManagePwdSet":"","isManagePwdOn":"","isDepositPwdOn":"","isConsumePwdOn":"","isRefundPwdOn",
     * "isDiscountPwdOn""","result":"0000","desc":"查询成功"}
     */

    private String isManagePwdSet;
    /**
     * Nothing links the per-action switches to isManagePwdOn or isManagePwdSet; any combination of
     * values can be stored, and all start as null.
     */
    private String isManagePwdOn;
    private String isDepositPwdOn;
    private String isConsumePwdOn;
    private String isRefundPwdOn;
    private String isDiscountPwdOn;

    public String getIsManagePwdSet() {
        return isManagePwdSet;
    }

    public void setIsManagePwdSet(String isManagePwdSet) {
        this.isManagePwdSet = isManagePwdSet;
    }

    public String getIsManagePwdOn() {
        return isManagePwdOn;
    }

    public void setIsManagePwdOn(String isManagePwdOn) {
        this.isManagePwdOn = isManagePwdOn;
    }

    public String getIsDepositPwdOn() {
        return isDepositPwdOn;
    }

    public void setIsDepositPwdOn(String isDepositPwdOn) {
        this.isDepositPwdOn = isDepositPwdOn;
    }

    public String getIsConsumePwdOn() {
        return isConsumePwdOn;
    }

    public void setIsConsumePwdOn(String isConsumePwdOn) {
        this.isConsumePwdOn = isConsumePwdOn;
    }

    public String getIsRefundPwdOn() {
        return isRefundPwdOn;
    }

    public void setIsRefundPwdOn(String isRefundPwdOn) {
        this.isRefundPwdOn = isRefundPwdOn;
    }

    public String getIsDiscountPwdOn() {
        return isDiscountPwdOn;
    }

    public void setIsDiscountPwdOn(String isDiscountPwdOn) {
        this.isDiscountPwdOn = isDiscountPwdOn;
    }
}
