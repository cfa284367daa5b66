/*
 * Read-only single name string, used as a group heading.
 */
package com.zallelin.sufaka.model;

/**
 * 会员列表中的分组标题。
 */
public class UnExamineBean {
    private String name;

    public String getName() {
        return name;
    }
}
