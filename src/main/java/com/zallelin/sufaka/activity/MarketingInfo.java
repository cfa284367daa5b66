/*
 * Plain holder of two flags that MarketingProgramActivity reads in MarkInfo to decide whether its
 * third and fourth rows open an existing-plan screen or a create screen.
 */
package com.zallelin.sufaka.activity;

public class MarketingInfo {

    private boolean hasUsabledExpandmember	;
    private boolean hasUseabledConsume	;

    public boolean isHasUseabledConsume() {
        return hasUseabledConsume;
    }

    public void setHasUseabledConsume(boolean hasUseabledConsume) {
        this.hasUseabledConsume = hasUseabledConsume;
    }

    public boolean isHasUsabledExpandmember() {
        return hasUsabledExpandmember;
    }

    public void setHasUsabledExpandmember(boolean hasUsabledExpandmember) {
        this.hasUsabledExpandmember = hasUsabledExpandmember;
    }
}
