/*
 * Holds two amount strings, a pay flag, an email, a contact number and a list of agent entries,
 * each entry being a code and a name. Accessors store and return values unchanged, and the list
 * setter keeps the caller's list reference rather than a copy.
 */
package com.zallelin.sufaka.model;

import java.util.List;

public class ProxyCostInfo {
    /**
     * "expressAmt": "",
     "serviceAmt": "",
     "email": "",
     "isPayRequired": "",
     "beianContactNum": ""
     */
    private String expressAmt;
    private String serviceAmt;
    /**
     * Text flag; this class does not interpret it.
     */
    private String isPayRequired;
    private String email;
    /**
     * May be null until set; null and an empty list are distinct states.
     */
    private List<agentList> agentList;

    public List<ProxyCostInfo.agentList> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<ProxyCostInfo.agentList> agentList) {
        this.agentList=agentList;

    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBeianContactNum() {
        return beianContactNum;
    }

    public void setBeianContactNum(String beianContactNum) {
        this.beianContactNum = beianContactNum;
    }

    /**
     * Declared after its accessors, which has no effect on access in Java.
     */
    private String beianContactNum;

    /**
     * Inner class, so each instance needs an enclosing ProxyCostInfo (outer.new agentList()); it
     * holds only the two strings, with no validation.
     */
    public class agentList{
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        private String code;//私法卡代理机构编号

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;//私法卡代理机构简称

    }
}
