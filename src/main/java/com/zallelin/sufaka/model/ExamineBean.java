/*
 * Three read-only strings, all null by default since nothing in the class assigns them.
 */
package com.zallelin.sufaka.model;

/**
 * 会员列表中的一行：姓名、电话、余额。
 */
public class ExamineBean {
    private String name;
    private String tel;
    private String balance;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getBalance() {
        return balance;
    }
}
