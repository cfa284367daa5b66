/*
 * Mutable label entry whose setters let list code flip selection or rename a label in place; both
 * flags start false.
 */
package com.zallelin.sufaka.model;

/**
 * 现金收款的备注标签，以 JSON 存在本地 (ConfigUtils)；addBtn 为列表末尾的“添加”按钮。
 */
public class CashLabelBean {
    private String labelName;
    private boolean selected;
    /**
     * True only for the trailing add entry; an ordinary label row leaves it false, the default.
     */
    private boolean addBtn;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddBtn() {
        return addBtn;
    }

    public void setAddBtn(boolean addBtn) {
        this.addBtn = addBtn;
    }
}
