/*
 * Wraps a list of coupons objects through one getter and setter; the accessors spell the element
 * class with its full name.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

public class SaveConsumeCoupon {
    private ArrayList<coupons> coupons;//优惠券组

    public ArrayList<com.zallelin.sufaka.model.coupons> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<com.zallelin.sufaka.model.coupons> coupons) {
        this.coupons = coupons;
    }
}
