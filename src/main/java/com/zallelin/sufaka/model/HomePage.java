/*
 * Holds enterprise status code and description, QR code content, an avatar source, an unread flag,
 * a rolling notice text and a list of banners, each banner being a source, a link and a
 * description. Every accessor stores or returns its value unchanged, with no parsing or defaults.
 */
package com.zallelin.sufaka.model;

import java.util.List;

public class HomePage {

    /**
     * Status and its description are separate strings; nothing keeps the description in step with
     * the code.
     */
    private String enterpriseStatus;
    private String enterpriseStatusDesc;
    private String enterpriseQRCodeContent;
    private String enterpriseAvatarSrc;
    /**
     * Flag kept as a string; its values are not interpreted in this class.
     */
    private String isUnread;
    private String rollingNotify;
    /**
     * Stored by reference; it may be null or empty, and banner order is whatever the setter was
     * given.
     */
    private List<BannersBean> banners;

    public String getIsUnread() {
        return isUnread;
    }

    public void setIsUnread(String isUnread) {
        this.isUnread = isUnread;
    }

    public String getRollingNotify() {
        return rollingNotify;
    }

    public void setRollingNotify(String rollingNotify) {
        this.rollingNotify = rollingNotify;
    }

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public void setEnterpriseStatus(String enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public String getEnterpriseStatusDesc() {
        return enterpriseStatusDesc;
    }

    public void setEnterpriseStatusDesc(String enterpriseStatusDesc) {
        this.enterpriseStatusDesc = enterpriseStatusDesc;
    }

    public String getEnterpriseQRCodeContent() {
        return enterpriseQRCodeContent;
    }

    public void setEnterpriseQRCodeContent(String enterpriseQRCodeContent) {
        this.enterpriseQRCodeContent = enterpriseQRCodeContent;
    }

    public String getEnterpriseAvatarSrc() {
        return enterpriseAvatarSrc;
    }

    public void setEnterpriseAvatarSrc(String enterpriseAvatarSrc) {
        this.enterpriseAvatarSrc = enterpriseAvatarSrc;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    /**
     * Static nested class, so unlike the inner classes of Expandmember it can be created without
     * an enclosing HomePage instance.
     */
    public static class BannersBean {

        private String bannerSrc;
        private String bannerHref;
        private String bannerDesc;

        public String getBannerSrc() {
            return bannerSrc;
        }

        public void setBannerSrc(String bannerSrc) {
            this.bannerSrc = bannerSrc;
        }

        public String getBannerHref() {
            return bannerHref;
        }

        public void setBannerHref(String bannerHref) {
            this.bannerHref = bannerHref;
        }

        public String getBannerDesc() {
            return bannerDesc;
        }

        public void setBannerDesc(String bannerDesc) {
            this.bannerDesc = bannerDesc;
        }
    }
}
