/*
 * Read-only holder for a list of system messages, each with a title, content and time kept as
 * strings; there are no setters, so app code only reads it.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 系统消息列表。
 */
public class SysMessage {
    /**
     * Not initialized here, so it stays null until the list is filled.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 一条消息。
     */
    public static class ResultsBean {
        private String title;
        private String content;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
