/*
 * Keeps two string check flags, isAllCheck and isCheck, and both start at "0".
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

public class ScreenBean {
    /**
     * Sets isCheck from its third argument after the field initialisers have run. isAllCheck keeps
     * its "0" default.
     */
    public ScreenBean(String storeName, String storeId, String isCheck) {
        this.isCheck = isCheck;
    }

    private String isAllCheck = "0";//是否全选

    public String getIsAllCheck() {
        return isAllCheck;
    }

    public void setIsAllCheck(String isAllCheck) {
        this.isAllCheck = isAllCheck;
    }

        private String isCheck = "0";

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }


    private ArrayList storeList = new ArrayList();

}
