/*
 * Wrapper for enterprise choices; each nested row pairs an id with a name, a role string and a
 * selection marker.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 当前用户可切换的商户列表 (reqEnterpriseList)。
 */
public class EnterpriseList {
    private List<results> results;

    public List<results> getResults() {
        return results;
    }

    /**
     * 一个商户；isSelected 为 "1" 表示当前商户。
     */
    public static class results {
        private String enterpriseId;
        private String enterpriseName;
        private String role;
        /**
         * Selection is a string marker, not a boolean, and there is no setter, so switching
         * enterprises cannot be recorded in this object.
         */
        private String isSelected;

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getRole() {
            return role;
        }

        public String getIsSelected() {
            return isSelected;
        }
    }
}
