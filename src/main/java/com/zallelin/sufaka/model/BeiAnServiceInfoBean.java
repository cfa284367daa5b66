/*
 * Holds string fields for a beian status, a service amount, a record number, an image source and
 * an explanation.
 */
package com.zallelin.sufaka.model;

public class BeiAnServiceInfoBean {

    /**
     * beianStatus : 01
     * recordNo : 12345678
     * beianImgSrc :
     * beianExplain :
     */

    private String beianStatus;
    /**
     * serviceAmt is the one field missing from the sample above, and like the rest it is a string
     * that is null until set.
     */
    private String serviceAmt;
    private String recordNo;
    private String beianImgSrc;
    private String beianExplain;

    public String getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(String serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public String getBeianImgSrc() {
        return beianImgSrc;
    }

    public void setBeianImgSrc(String beianImgSrc) {
        this.beianImgSrc = beianImgSrc;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getBeianExplain() {
        return beianExplain;
    }

    public void setBeianExplain(String beianExplain) {
        this.beianExplain = beianExplain;
    }

    public String getBeianStatus() {
        return beianStatus;
    }

    public void setBeianStatus(String beianStatus) {
        this.beianStatus = beianStatus;
    }
}
