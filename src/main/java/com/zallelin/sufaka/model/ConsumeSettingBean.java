/*
 * Holds a string flag isManagePwdEnable and a list of SettingBean records. Each record is a
 * discount rule with an id, target and discount amounts, begin and end times, and an enabled flag.
 */
package com.zallelin.sufaka.model;

import java.io.Serializable;
import java.util.List;

public class ConsumeSettingBean {
    /**
     * A string rather than a boolean, so callers compare its text.
     */
    private String isManagePwdEnable;
    /**
     * discountId : 12476055
     * targetAmount : 800
     * discountAmount : 320
     * beginTime : 2017-09-29 14:44:00
     * endTime : 2117-09-29 23:59
     * isEnable : false
     */

    private List<SettingBean> records;


    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<SettingBean> getRecords() {
        return records;
    }

    public void setRecords(List<SettingBean> records) {
        this.records = records;
    }

    public String getIsManagePwdEnable() {
        return isManagePwdEnable;
    }

    public void setIsManagePwdEnable(String isManagePwdEnable) {
        this.isManagePwdEnable = isManagePwdEnable;
    }

    /**
     * Only SettingBean implements Serializable, so a single record can be put in an Intent extra
     * or Bundle while the outer bean cannot.
     */
    public static class SettingBean implements Serializable {
        private String discountId;
        /**
         * Amounts and times are strings. The sample gives beginTime with seconds and endTime
         * without, so code that parses them must accept both forms.
         */
        private String targetAmount;
        private String discountAmount;
        private String beginTime;
        private String endTime;
        private boolean isEnable;

        public String getDiscountId() {
            return discountId;
        }

        public void setDiscountId(String discountId) {
            this.discountId = discountId;
        }

        public String getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(String targetAmount) {
            this.targetAmount = targetAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * With isEnable as the getter, the setter is setEnable, and the value defaults to false.
         */
        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }
    }
}
