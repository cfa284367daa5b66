/*
 * Holds five coupon settings as strings and gives them value semantics: equals and hashCode both
 * read all five fields in the same order, and a null field counts as equal to another null.
 * Because the two agree, equal instances hash alike and can serve as keys in hash-based
 * collections.
 */
package com.zallelin.sufaka.model;

public class couponss {

    private String couponType;
    /**
     * Amounts and counts are kept as text, so equality is textual: "10" and "10.00" count as
     * different values.
     */
    private String leastAmt;
    private String reduceAmt;
    private String effectiveDays;
    private String takeLimit;

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getLeastAmt() {
        return leastAmt;
    }

    public void setLeastAmt(String leastAmt) {
        this.leastAmt = leastAmt;
    }

    public String getReduceAmt() {
        return reduceAmt;
    }

    public void setReduceAmt(String reduceAmt) {
        this.reduceAmt = reduceAmt;
    }

    public String getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public String getTakeLimit() {
        return takeLimit;
    }

    public void setTakeLimit(String takeLimit) {
        this.takeLimit = takeLimit;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with multiplier 31, using int arithmetic that may
        // wrap; a null field adds 0, so an all-null instance hashes to 17*31^5 = 486695567.
        int hashcode = 17;
        hashcode = hashcode * 31 + (this.couponType == null ? 0 : this.couponType.hashCode());
        hashcode = hashcode * 31 + (this.leastAmt == null ? 0 : this.leastAmt.hashCode());
        hashcode = hashcode * 31 + (this.reduceAmt == null ? 0 : this.reduceAmt.hashCode());
        hashcode = hashcode * 31 + (this.effectiveDays == null ? 0 : this.effectiveDays.hashCode());
        hashcode = hashcode * 31 + (this.takeLimit == null ? 0 : this.takeLimit.hashCode());
        return hashcode;
    }

    //重写equals()
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // instanceof rejects null and other types, so equals(null) is false.
        if (obj instanceof couponss) {
            couponss chall = (couponss) obj;
            if (!same(chall.couponType, this.couponType) || !same(chall.leastAmt, this.leastAmt) || !same(chall.reduceAmt, this.reduceAmt)
                    || !same(chall.effectiveDays, this.effectiveDays) || !same(chall.takeLimit, this.takeLimit))
                return false;
        } else
            return false;
        return true;
    }

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
