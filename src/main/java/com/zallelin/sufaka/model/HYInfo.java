/*
 * Four read-only strings for a member's basic details; sex and birthday keep the raw form the
 * response sends.
 */
package com.zallelin.sufaka.model;

/**
 * 会员资料 (reqHYInfo)，供编辑页填入。
 */
public class HYInfo {
    private String custUserName;
    private String mobile;
    private String sex;
    private String birthday;

    public String getCustUserName() {
        return custUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
