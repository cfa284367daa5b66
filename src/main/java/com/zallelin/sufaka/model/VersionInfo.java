/*
 * Holds version-check data: latest-version and usable-version flags, the latest version number,
 * description and download link, a register-protocol link, and a server timestamp. All of these
 * are plain fields with accessors. No comparison or expiry logic lives here, so callers do that
 * work.
 */
package com.zallelin.sufaka.model;

/**
 * Desc:  版本数据实体
 */

public class VersionInfo {

    /**
     * isLatestVersion : 0
     * latestVersionNo : 1.0
     * latestVersionDesc : 新版本发布
     */

    private String isLatestVersion;
    /**
     * Kept separate from isLatestVersion, so the two flags are set and read independently.
     */
    private String isUsableVersion;
    /**
     * A string, so comparing versions as text puts "1.10" before "1.9". Callers must compare the
     * numeric parts instead.
     */
    private String latestVersionNo;
    private String latestVersionDesc;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long timestamp;//当前的系统时间戳(服务器生成,用于计算有效期)
    private String registerProtocolUrl;//用户注册协议链接
    private String latestVersionDownUrl;

    public String getLatestVersionDownUrl() {
        return latestVersionDownUrl;
    }

    public void setLatestVersionDownUrl(String latestVersionDownUrl) {
        this.latestVersionDownUrl = latestVersionDownUrl;
    }

    public String getRegisterProtocolUrl() {
        return registerProtocolUrl;
    }

    public void setRegisterProtocolUrl(String registerProtocolUrl) {
        this.registerProtocolUrl = registerProtocolUrl;
    }

    public String getIsUsableVersion() {
        return isUsableVersion;
    }

    public void setIsUsableVersion(String isUsableVersion) {
        this.isUsableVersion = isUsableVersion;
    }

    public String getIsLatestVersion() {
        return isLatestVersion;
    }

    public void setIsLatestVersion(String isLatestVersion) {
        this.isLatestVersion = isLatestVersion;
    }

    public String getLatestVersionNo() {
        return latestVersionNo;
    }

    public void setLatestVersionNo(String latestVersionNo) {
        this.latestVersionNo = latestVersionNo;
    }

    public String getLatestVersionDesc() {
        return latestVersionDesc;
    }

    public void setLatestVersionDesc(String latestVersionDesc) {
        this.latestVersionDesc = latestVersionDesc;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
