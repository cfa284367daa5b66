/*
 * Only the nested RecordsBean carries data: five String fields, each read through a getter and
 * none given a setter. RecordsBean is Serializable, so a record can be put into an Intent as an
 * extra; its fields are all Strings.
 */
package com.zallelin.sufaka.model;

import android.content.Intent;
import java.io.Serializable;

/**
 * 管理员列表 (admin/list)。
 */
public class AdministratorsList {

    /**
     * 一位管理员；离职员工页把选中的员工放进 Intent 回传。
     */
    public static class RecordsBean implements Serializable {
        private String bizUserId;
        private String userName;
        private String bizUserMobile;
        private String storeId;
        private String storeName;

        public String getBizUserId() {
            return bizUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getBizUserMobile() {
            return bizUserMobile;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
