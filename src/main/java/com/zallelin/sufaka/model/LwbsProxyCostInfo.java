/*
 * Plain holder for seven string fields whose names match the keys listed in the comment on the
 * first field: two amounts, a deadline, a name, a pay flag, a protocol string and a contact
 * number. Every getter and setter stores or returns the string unchanged, with no parsing of
 * amounts or dates.
 */
package com.zallelin.sufaka.model;

public class LwbsProxyCostInfo {
    /**
     * "expressAmt": "",
     "deadline": "",
     "enterpriseName": "",
     "isPayRequired": "",
     "serviceAmt": "",
     "lwfxbsProtocol": "",
     "contactNum": ""
     */
    private String expressAmt;
    private String deadline;
    private String enterpriseName;
    /**
     * Flag stored as text; nothing here maps it to a boolean, so callers must compare the string
     * themselves.
     */
    private String isPayRequired;
    private String serviceAmt;
    private String lwfxbsProtocol;

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    /**
     * Declared after its accessors; field position has no effect on access in Java, so this
     * placement is only layout.
     */
    private String contactNum;

    public String getIsPayRequired() {
        return isPayRequired;
    }

    public void setIsPayRequired(String isPayRequired) {
        this.isPayRequired = isPayRequired;
    }

    public String getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(String serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public String getExpressAmt() {
        return expressAmt;
    }

    public void setExpressAmt(String expressAmt) {
        this.expressAmt = expressAmt;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getLwfxbsProtocol() {
        return lwfxbsProtocol;
    }

    public void setLwfxbsProtocol(String lwfxbsProtocol) {
        this.lwfxbsProtocol = lwfxbsProtocol;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
