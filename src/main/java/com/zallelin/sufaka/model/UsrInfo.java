/*
 * Read-only pair of user id and token from login, both kept as strings.
 */
package com.zallelin.sufaka.model;

/**
 * 登录结果：用户 id 和 token。
 */
public class UsrInfo {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
