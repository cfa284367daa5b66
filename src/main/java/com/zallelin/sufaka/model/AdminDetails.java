/*
 * Mutable holder for a business user's id, name and mobile and a store's id and name, all strings,
 * read and written through plain getters and setters.
 */
package com.zallelin.sufaka.model;

/**
 * Only the default constructor exists, so each field is null until its setter is called.
 */
public class AdminDetails {
    private String bizUserId;
    private String userName;
    private String bizUserMobile;
    private String storeId;
    private String storeName;

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBizUserMobile() {
        return bizUserMobile;
    }

    public void setBizUserMobile(String bizUserMobile) {
        this.bizUserMobile = bizUserMobile;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
