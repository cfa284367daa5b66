/*
 * Notice list wrapper holding an ArrayList of nested rows, each an id and its content.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * 商户公告列表 (notice/list)。
 */
public class NoticeList {
    /**
     * Field and nested type share the name results; Java resolves the type argument to the nested
     * class.
     */
    private ArrayList<results> results;

    public ArrayList<results> getResults() {
        return results;
    }

    /**
     * 一条公告。
     */
    public static class results {
        private String noticeId;
        private String content;

        public String getNoticeId() {
            return noticeId;
        }

        public String getContent() {
            return content;
        }
    }
}
