/*
 * Read-only holder for a list of poster templates, each an id and an image URL kept as strings.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * 海报模板列表。
 */
public class Temlate {
    /**
     * The element type is the nested class named results; the list stays null until filled.
     */
    private ArrayList<results> results;

    public ArrayList<results> getResults() {
        return results;
    }

    /**
     * 一个模板。
     */
    public static class results {
        private String templateId;
        private String imgUrl;

        public String getTemplateId() {
            return templateId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
