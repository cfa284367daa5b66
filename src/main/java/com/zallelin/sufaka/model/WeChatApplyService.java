/*
 * Holds the data for a service application: enterprise name and avatar, service and express
 * amounts, protocol download link, explanation and example image, a pay-required flag, a start
 * date, and a category tree. The tree runs from Category through a list of SubCateGory entries.
 * Each entry has an id, a name and a list of SubItemCateGory leaves, and each leaf has only an id
 * and a name. WeChatBaseBean declares no members, so every field comes from this class. All values
 * are strings, and nothing is checked or derived.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * Desc:微信卡包 开通 年审 续费
 */

public class WeChatApplyService extends WeChatBaseBean {
    /**
     * Both amounts are strings, so a total needs both parsed and added by the caller.
     */
    private String serviceAmt;//服务费
    private String expressAmt;//工商文件，快递费

    private String enterpriseName;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseAvatarSrc() {
        return enterpriseAvatarSrc;
    }

    public void setEnterpriseAvatarSrc(String enterpriseAvatarSrc) {
        this.enterpriseAvatarSrc = enterpriseAvatarSrc;
    }

    /**
     * Declared after its accessors, which Java allows; where the field is placed does not change
     * behaviour.
     */
    private String enterpriseAvatarSrc;

    public String getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(String serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public String getExpressAmt() {
        return expressAmt;
    }

    public void setExpressAmt(String expressAmt) {
        this.expressAmt = expressAmt;
    }

    private String protocolDownloadUrl;
    private String protocolExplain;
    private String protocolExampleImgUrl;
    /**
     * Null until set, so a check such as "1".equals(getIsPayRequired()) treats a missing value the
     * same as not required.
     */
    private String isPayRequired;//是否需要用户支付(1:是 0:否)

    public String getIsPayRequired() {
        return isPayRequired;
    }

    public void setIsPayRequired(String isPayRequired) {
        this.isPayRequired = isPayRequired;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    private String startDate;//客户微信商户审核开始时间
    /**
     * Null until setCategory is called, so getCategory().getPrimaryCategories() throws
     * NullPointerException when no category was set.
     */
    private Category category;

    public String getProtocolDownloadUrl() {
        return protocolDownloadUrl;
    }

    public void setProtocolDownloadUrl(String protocolDownloadUrl) {
        this.protocolDownloadUrl = protocolDownloadUrl;
    }

    public String getProtocolExplain() {
        return protocolExplain;
    }

    public void setProtocolExplain(String protocolExplain) {
        this.protocolExplain = protocolExplain;
    }

    public String getProtocolExampleImgUrl() {
        return protocolExampleImgUrl;
    }

    public void setProtocolExampleImgUrl(String protocolExampleImgUrl) {
        this.protocolExampleImgUrl = protocolExampleImgUrl;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Inner, not static, so creating one in code needs an outer instance, as in service.new
     * Category(). The same holds for SubCateGory and SubItemCateGory.
     */
    public class Category {

        private List<SubCateGory> primaryCategories;

        public List<SubCateGory> getPrimaryCategories() {
            return primaryCategories;
        }

        public void setPrimaryCategories(List<SubCateGory> primaryCategories) {
            this.primaryCategories = primaryCategories;
        }
    }

    /**
     * A first-level node. Its secondaryCategories list holds the second level and stays null if it
     * is never set.
     */
    public class SubCateGory {
        private String categoryId;
        private String categoryName;
        private List<SubItemCateGory> secondaryCategories;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<SubItemCateGory> getSecondaryCategories() {
            return secondaryCategories;
        }

        public void setSecondaryCategories(List<SubItemCateGory> secondaryCategories) {
            this.secondaryCategories = secondaryCategories;
        }
    }

    /**
     * A leaf with no further list, so the tree stops at two levels.
     */
    public class SubItemCateGory {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

}
