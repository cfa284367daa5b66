/*
 * Payload carrier for a push message: three values are only read, while content_type alone has a
 * setter, so it can be assigned after the rest is filled.
 */
package com.zallelin.sufaka.model;

/**
 * 极光推送的自定义消息内容；content_type 由接收器从推送 extra 填入。
 */
public class PushDataBean {
    /**
     * The snake_case name carries into both accessors, so renaming the field changes
     * getContent_type and setContent_type too.
     */
    private String content_type;
    private String custUserId;
    private String tradeId;
    private String tradeAmount;

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getCustUserId() {
        return custUserId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }
}
