/*
 * Four read-only strings; times is a count sent as text, and the two period bounds stay null when
 * the response omits them.
 */
package com.zallelin.sufaka.model;

/**
 * 联网报送数据导出的条件 (lwfxbs/exportInfo)：剩余次数、邮箱和可选时间段。
 */
public class LwbsExportInfo {
    private String times;
    private String email;
    private String startTime;
    private String endTime;

    public String getTimes() {
        return times;
    }

    public String getEmail() {
        return email;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
