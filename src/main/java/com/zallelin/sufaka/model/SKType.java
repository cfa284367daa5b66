/*
 * Holds four strings for a QR-code payment option: an image, details, a brief text and a status,
 * each with a plain getter and setter.
 */
package com.zallelin.sufaka.model;

public class SKType {
    private String QRCodePayImage;//赊咖二维码图标

    public String getQRCodePayImage() {
        return QRCodePayImage;
    }

    public void setQRCodePayImage(String QRCodePayImage) {
        this.QRCodePayImage = QRCodePayImage;
    }

    private String QRCodePayDetails;//赊咖二维码描述

    public String getQRCodePayDetails() {
        return QRCodePayDetails;
    }

    public void setQRCodePayDetails(String QRCodePayDetails) {
        this.QRCodePayDetails = QRCodePayDetails;
    }

    private String QRCodePayBrief;//赊咖二维码简介

    public String getQRCodePayBrief() {
        return QRCodePayBrief;
    }

    public void setQRCodePayBrief(String QRCodePayBrief) {
        this.QRCodePayBrief = QRCodePayBrief;
    }

    /**
     * A string, not a boolean. Nothing here defines its allowed values, and it is null until set.
     */
    private String QRCodePayStatus;//启用状态

    public String getQRCodePayStatus() {
        return QRCodePayStatus;
    }

    public void setQRCodePayStatus(String QRCodePayStatus) {
        this.QRCodePayStatus = QRCodePayStatus;
    }
}
