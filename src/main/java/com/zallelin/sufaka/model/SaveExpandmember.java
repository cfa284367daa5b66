/*
 * Wraps a list of couponss elements, held in a field named coupons and exposed through one getter
 * and setter.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

public class SaveExpandmember {
    private ArrayList<couponss> coupons;

    public ArrayList<com.zallelin.sufaka.model.couponss> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<com.zallelin.sufaka.model.couponss> coupons) {
        this.coupons = coupons;
    }
}
