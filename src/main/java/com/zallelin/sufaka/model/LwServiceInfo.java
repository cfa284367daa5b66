/*
 * Read-only description of the reporting service: status, price, effective date and display
 * content, a reporting flag, plus a unique number with its logo and query link and a template
 * download link.
 */
package com.zallelin.sufaka.model;

/**
 * 联网报送(速上报)服务信息 (reqLwServiceInfo)。
 */
public class LwServiceInfo {
    private String serviceStatus;
    /**
     * serviceAmt and effectiveDate are raw strings, not parsed amounts or dates.
     */
    private String serviceAmt;
    private String effectiveDate;
    private String serviceContent;
    private String serviceImgSrc;
    /**
     * Primitive flag, false when the response omits it.
     */
    private boolean reporting;
    private String uniqueNo;
    private String uniqueLogoSrc;
    private String uniqueQueryUrl;
    /**
     * URLs are stored as given; nothing here checks them.
     */
    private String historyTplDownloadUrl;

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceAmt() {
        return serviceAmt;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getServiceImgSrc() {
        return serviceImgSrc;
    }

    public boolean isReporting() {
        return reporting;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public String getUniqueLogoSrc() {
        return uniqueLogoSrc;
    }

    public String getUniqueQueryUrl() {
        return uniqueQueryUrl;
    }

    public String getHistoryTplDownloadUrl() {
        return historyTplDownloadUrl;
    }
}
