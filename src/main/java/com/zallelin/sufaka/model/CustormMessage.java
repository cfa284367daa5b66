/*
 * Holds one customer user id string with a getter and setter.
 */
package com.zallelin.sufaka.model;

public class CustormMessage {
    private String custUserId;

    public String getCustUserId() {
        return custUserId;
    }

    public void setCustUserId(String custUserId) {
        this.custUserId = custUserId;
    }
}
