/*
 * Store list wrapper whose records field holds store rows; each row has id, name, region text,
 * address, a contact list and a mutable selection flag, and prints as its name. Unlike
 * EmployeeList rows, these rows are not Serializable.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 门店列表 (store/list)。
 */
public class StoreList {
    /**
     * Field is records rather than results; null when absent.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一家门店；isCheck 为 "1" 表示在筛选中被选中。
     */
    public static class RecordsBean {
        private String storeId;
        private String storeName;
        private String provinceDesc;
        private String cityDesc;
        private String countryDesc;
        private String address;
        /**
         * A list of plain strings that may be null; the getter returns it directly.
         */
        private List<String> contactList;
        /**
         * Selection flag is text; setIsCheck changes this row in place, so every list holding it
         * sees the new value.
         */
        private String isCheck;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getProvinceDesc() {
            return provinceDesc;
        }

        public String getCityDesc() {
            return cityDesc;
        }

        public String getCountryDesc() {
            return countryDesc;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getContactList() {
            return contactList;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        /** 滚轮/弹窗 (ArrayWheelAdapter) 显示的文字 */
        @Override
        public String toString() {
            // Returns null when storeName was not received.
            return storeName;
        }
    }
}
