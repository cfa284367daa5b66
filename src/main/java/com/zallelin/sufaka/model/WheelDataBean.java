/*
 * Mutable picker item with a type, a code, a parent code, display text and a value. Unlike the
 * read-only models, it has setters, so code can build the items itself. The picker shows its text
 * through toString, which returns null when dataValue is unset.
 */
package com.zallelin.sufaka.model;

/**
 * 滚轮选择器的一项：dataValue 为显示文字，value 为取值。
 */
public class WheelDataBean {
    private String dataType;
    private String dataCode;
    private String parentDataCode;
    private String dataValue;
    private String value;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setParentDataCode(String parentDataCode) {
        this.parentDataCode = parentDataCode;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** 滚轮/弹窗 (ArrayWheelAdapter) 显示的文字 */
    @Override
    public String toString() {
        return dataValue;
    }
}
