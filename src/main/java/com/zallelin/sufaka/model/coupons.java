package com.zallelin.sufaka.model;

/**
 * Desc: 添加优惠卷 参数
 */

public class coupons {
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
        int result = 17;
        result = 31 * result + this.takeCouponLeastAmt.hashCode();
        result = 31 * result + this.leastAmt.hashCode();
        result = 31 * result + this.reduceAmt.hashCode();
        result = 31 * result + this.effectiveDays.hashCode();
        result = 31 * result + this.takeLimit.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof coupons)) {
            return false;
        } else {
            coupons other = (coupons) obj;

            return (other.takeCouponLeastAmt.equals(this.takeCouponLeastAmt)) && (other.leastAmt.equals(this.leastAmt)) && (other.reduceAmt.equals(this.reduceAmt)) && (other.effectiveDays.equals(this.effectiveDays)) && (other.takeLimit.equals(this.takeLimit));
        }
    }
}
