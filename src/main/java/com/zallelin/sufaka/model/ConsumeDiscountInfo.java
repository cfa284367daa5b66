/*
 * Discount rate as text plus an on/off flag that reads false when the response omits it.
 */
package com.zallelin.sufaka.model;

/**
 * 会员消费折扣设置 (reqDiscountInfo)。
 */
public class ConsumeDiscountInfo {
    private String discount;
    private boolean enabled;

    public String getDiscount() {
        return discount;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
