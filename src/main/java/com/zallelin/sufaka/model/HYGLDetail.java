/*
 * Full member profile with running totals; implementing Serializable lets the whole object be
 * written into an Intent extra, and every field is a String, which is itself serializable. Nothing
 * here assigns the fields, so absent keys read null.
 */
package com.zallelin.sufaka.model;

import android.content.Intent;
import java.io.Serializable;

/**
 * 会员详情 (getHYGLDetail)；备注页通过 Intent 传递。
 */
public class HYGLDetail implements Serializable {
    private String custUserId;
    private String custUserName;
    private String avatarUrl;
    private String mobile;
    private String sex;
    private String birthday;
    private String cardNo;
    private String originalCardNo;
    /**
     * addTime and birthday are raw strings, with no date parsing in this class.
     */
    private String addTime;
    private String balance;
    /**
     * The three sums are preformatted strings; they are not derived from balance or from each
     * other here.
     */
    private String sumRechargeAmt;
    private String sumDiscountAmt;
    private String sumTradeAmt;
    /**
     * Coupon count is text, so compare it as a string or parse it before checking for zero.
     */
    private String couponFissionCount;
    /**
     * No setter exists, so a changed remark cannot be stored back into this object.
     */
    private String remark;

    public String getCustUserId() {
        return custUserId;
    }

    public String getCustUserName() {
        return custUserName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOriginalCardNo() {
        return originalCardNo;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getBalance() {
        return balance;
    }

    public String getSumRechargeAmt() {
        return sumRechargeAmt;
    }

    public String getSumDiscountAmt() {
        return sumDiscountAmt;
    }

    public String getSumTradeAmt() {
        return sumTradeAmt;
    }

    public String getCouponFissionCount() {
        return couponFissionCount;
    }

    public String getRemark() {
        return remark;
    }
}
