/*
 * Carries one boolean flag, false unless setFirst changes it.
 */
package com.zallelin.sufaka.model;

public class EnterpriseCreate {
    private boolean isFirst = false;
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
