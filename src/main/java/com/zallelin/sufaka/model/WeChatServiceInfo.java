/*
 * Holds a service renewal query result: an amount, an image link, content text, a status and an
 * effective date, all strings with plain accessors.
 */
package com.zallelin.sufaka.model;

/**
 * Desc:微信卡包 续费 查询
 */

public class WeChatServiceInfo extends WeChatBaseBean {

    /**
     * serviceContent : 微信会员卡服务1年
     * serviceStatus : 0
     * effectiveDate : 2018-06-15
     */

    private String serviceAmt;//服务费

    public String getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(String serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    /**
     * Starts with a fixed image link, so the getter returns a non-null value until a setter call
     * replaces it, and that call may pass null.
     */
    private String serviceImgSrc = "http://h.hiphotos.baidu.com/image/pic/item/e824b899a9014c0899ee068a067b02087af4f4cc.jpg";//服务logo

    public String getServiceImgSrc() {
        return serviceImgSrc;
    }

    public void setServiceImgSrc(String serviceImgSrc) {
        this.serviceImgSrc = serviceImgSrc;
    }

    private String serviceContent;
    /**
     * Kept as a string. Nothing here defines or checks its values.
     */
    private String serviceStatus;
    /**
     * A plain string date, so nothing here parses it or compares it to today.
     */
    private String effectiveDate;

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
