/*
 * Manual list wrapper: a records list, null if absent, of name and URL pairs; the field is
 * records, not results as in most other list wrappers.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 操作手册列表。
 */
public class ManualList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一篇操作手册：标题和地址。
     */
    public static class RecordsBean {
        private String name;
        private String manualUrl;

        public String getName() {
            return name;
        }

        public String getManualUrl() {
            return manualUrl;
        }
    }
}
