/*
 * Carries the data for one detail view as 22 independent fields: image URLs, colour strings, a
 * template type, title and text, two string arrays of bonus entries and records, two single bonus
 * strings and two QR code URLs. Every accessor just stores or returns its field, with no parsing,
 * validation or defaults, so each field is null until set.
 */
package com.zallelin.sufaka.model;

/**
 * 【推广活动】详情信息
 */
public class ExpandmemberDetail {
    private String imgUrl;
    private String enterpriseAvatarSrc;
    /**
     * Free text; nothing here restricts it to a fixed set of values.
     */
    private String templateType;
    /**
     * Colour fields are plain strings; no format is checked when they are set.
     */
    private String bgColor;
    private String bannerImgUrl;
    private String bonusImgUrl;
    private String bonusColor;
    private String recordImgUrl;
    private String ruleImgUrl;
    private String qrcodebgImgUrl;
    private String btnImgUrl;
    private String btnColor;
    private String title;
    private String enterpriseName;
    /**
     * A single time string, unlike the separate start and end fields on the list entries in
     * Expandmember.
     */
    private String time;
    /**
     * The setter stores the caller's array reference, so later writes into that array are visible
     * through getBonusRecords, and the reverse also holds.
     */
    private String[] bonusRecords;
    /**
     * bkBonus and hyscBonus are single strings kept apart from the bonuses array; nothing ties
     * their values together.
     */
    private String bkBonus;
    private String hyscBonus;
    private String detail;
    /**
     * Same reference behaviour as bonusRecords; null and a zero-length array are both possible and
     * distinct.
     */
    private String[] bonuses;
    /**
     * Two independent QR code URLs; either can be null while the other is set.
     */
    private String mchQrcodeUrl;
    private String wxaQrcodeUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEnterpriseAvatarSrc() {
        return enterpriseAvatarSrc;
    }

    public void setEnterpriseAvatarSrc(String enterpriseAvatarSrc) {
        this.enterpriseAvatarSrc = enterpriseAvatarSrc;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getBonusImgUrl() {
        return bonusImgUrl;
    }

    public void setBonusImgUrl(String bonusImgUrl) {
        this.bonusImgUrl = bonusImgUrl;
    }

    public String getBonusColor() {
        return bonusColor;
    }

    public void setBonusColor(String bonusColor) {
        this.bonusColor = bonusColor;
    }

    public String getRecordImgUrl() {
        return recordImgUrl;
    }

    public void setRecordImgUrl(String recordImgUrl) {
        this.recordImgUrl = recordImgUrl;
    }

    public String getRuleImgUrl() {
        return ruleImgUrl;
    }

    public void setRuleImgUrl(String ruleImgUrl) {
        this.ruleImgUrl = ruleImgUrl;
    }

    public String getQrcodebgImgUrl() {
        return qrcodebgImgUrl;
    }

    public void setQrcodebgImgUrl(String qrcodebgImgUrl) {
        this.qrcodebgImgUrl = qrcodebgImgUrl;
    }

    public String getBtnImgUrl() {
        return btnImgUrl;
    }

    public void setBtnImgUrl(String btnImgUrl) {
        this.btnImgUrl = btnImgUrl;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored array itself, not a copy, so callers writing into it change this object.
     */
    public String[] getBonusRecords() {
        return bonusRecords;
    }

    public void setBonusRecords(String[] bonusRecords) {
        this.bonusRecords = bonusRecords;
    }

    public String getBkBonus() {
        return bkBonus;
    }

    public void setBkBonus(String bkBonus) {
        this.bkBonus = bkBonus;
    }

    public String getHyscBonus() {
        return hyscBonus;
    }

    public void setHyscBonus(String hyscBonus) {
        this.hyscBonus = hyscBonus;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String[] getBonuses() {
        return bonuses;
    }

    public void setBonuses(String[] bonuses) {
        this.bonuses = bonuses;
    }

    public String getMchQrcodeUrl() {
        return mchQrcodeUrl;
    }

    public void setMchQrcodeUrl(String mchQrcodeUrl) {
        this.mchQrcodeUrl = mchQrcodeUrl;
    }

    public String getWxaQrcodeUrl() {
        return wxaQrcodeUrl;
    }

    public void setWxaQrcodeUrl(String wxaQrcodeUrl) {
        this.wxaQrcodeUrl = wxaQrcodeUrl;
    }
}
