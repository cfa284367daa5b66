/*
 * Read-only card and enterprise display settings; with no setters or constructor, every field
 * stays null until a reflective mapper fills it by field name.
 */
package com.zallelin.sufaka.model;

/**
 * 会员卡设置信息 (reqCardInfo)。
 */
public class CardInfo {
    private String cardName;
    private String cardBgImg;
    /**
     * Discount is kept as text, so callers must parse it before any arithmetic.
     */
    private String discount;
    private String enterpriseName;
    private String enterpriseAvatarSrc;
    /**
     * Status is a raw string; this class defines no set of allowed values.
     */
    private String serviceStatus;

    public String getCardName() {
        return cardName;
    }

    public String getCardBgImg() {
        return cardBgImg;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseAvatarSrc() {
        return enterpriseAvatarSrc;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }
}
