/*
 * Holds one coupon's parameters as five strings and gives the object value equality. equals and
 * hashCode both cover exactly those five fields and handle null, so two coupons with the same
 * texts match in sets and maps.
 */
package com.zallelin.sufaka.model;

/**
 * Desc: 添加优惠卷 参数
 */

public class coupons {
    /**
     * Kept as text, and equality compares the strings, so "10" and "10.0" count as different.
     */
    private String takeCouponLeastAmt;//满减金额（元）

    public String getTakeCouponLeastAmt() {
        return takeCouponLeastAmt;
    }

    public void setTakeCouponLeastAmt(String takeCouponLeastAmt) {
        this.takeCouponLeastAmt = takeCouponLeastAmt;
    }

    private String leastAmt;//满减金额

    public String getLeastAmt() {
        return leastAmt;
    }

    public void setLeastAmt(String leastAmt) {
        this.leastAmt = leastAmt;
    }

    private String reduceAmt;//赠送赊咖金额

    public String getReduceAmt() {
        return reduceAmt;
    }

    public void setReduceAmt(String reduceAmt) {
        this.reduceAmt = reduceAmt;
    }

    private String effectiveDays;//有效天数

    public String getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    private String takeLimit;//领取上限

    public String getTakeLimit() {
        return takeLimit;
    }

    public void setTakeLimit(String takeLimit) {
        this.takeLimit = takeLimit;
    }


    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with the multiplier 31, counting null as 0. With
        // all five fields null the result is 17 times 31 to the fifth power, 486695567. Changing a
        // field while the object sits in a hash-based set or map changes this value.
        int result = 17;
        result = 31 * result + (this.takeCouponLeastAmt == null ? 0 : this.takeCouponLeastAmt.hashCode());
        result = 31 * result + (this.leastAmt == null ? 0 : this.leastAmt.hashCode());
        result = 31 * result + (this.reduceAmt == null ? 0 : this.reduceAmt.hashCode());
        result = 31 * result + (this.effectiveDays == null ? 0 : this.effectiveDays.hashCode());
        result = 31 * result + (this.takeLimit == null ? 0 : this.takeLimit.hashCode());
        return result;
    }

    /**
     * Null-safe string equality: two nulls match, and null never matches a non-null string.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof coupons)) {
            return false;
        } else {
            coupons other = (coupons) obj;

            return same(other.takeCouponLeastAmt, this.takeCouponLeastAmt) && same(other.leastAmt, this.leastAmt) && same(other.reduceAmt, this.reduceAmt) && same(other.effectiveDays, this.effectiveDays) && same(other.takeLimit, this.takeLimit);
        }
    }
}
