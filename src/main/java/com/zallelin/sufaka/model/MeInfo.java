/*
 * Holds a user and enterprise profile as fifteen string fields and implements Parcelable so it can
 * be passed between Android components in a Parcel. writeToParcel writes the fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR is the
 * hook Android uses to rebuild the object from a Parcel.
 */
package com.zallelin.sufaka.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeInfo implements Parcelable {

    /**
     * mobile :
     * enterpriseStatus : 1
     * enterpriseStatusDesc : 认证
     */


    private String mobile;
    private String enterpriseStatus;
    private String enterpriseStatusDesc;
    private String userName;
    private String userRole;
    private String userRoleDesc;
    private String enterpriseAvatarSrc;
    private String enterpriseName;
    private String storeName;
    /**
     * Kept as text like the flags below; nothing here checks that it holds one of the expected
     * values.
     */
    private String isManagePwdSet;
    private String isBook;//开通预约功能“1”：开通；“0”：未开通
    private String isBeian;//懒尾熊备案“1”：备案；“0”：未备案
    private String isLwfxbs;//“1”：已开通；“0”：未开通；懒尾熊分销流水托管服务
    private String isWxcard;//“1”：要求有计次卡；“0”：要求没有计次卡；
    private String isOnlinePay;//“1”：开通；“0”：未开通线上支付
    public String getIsBook() {
        return isBook;
    }

    public void setIsBook(String isBook) {
        this.isBook = isBook;
    }

    public String getIsBeian() {
        return isBeian;
    }

    public void setIsBeian(String isBeian) {
        this.isBeian = isBeian;
    }

    public String getIsLwfxbs() {
        return isLwfxbs;
    }

    public void setIsLwfxbs(String isLwfxbs) {
        this.isLwfxbs = isLwfxbs;
    }

    public String getIsWxcard() {
        return isWxcard;
    }

    public void setIsWxcard(String isWxcard) {
        this.isWxcard = isWxcard;
    }

    public String getIsOnlinePay() {
        return isOnlinePay;
    }

    public void setIsOnlinePay(String isOnlinePay) {
        this.isOnlinePay = isOnlinePay;
    }



    /**
     * Returns the same static CREATOR instance on every call; the public field can also be used
     * directly.
     */
    public static Creator<MeInfo> getCREATOR() {
        return CREATOR;
    }

    public String getIsManagePwdSet() {
        return isManagePwdSet;
    }

    public void setIsManagePwdSet(String isManagePwdSet) {
        this.isManagePwdSet = isManagePwdSet;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public void setEnterpriseStatus(String enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public String getEnterpriseStatusDesc() {
        return enterpriseStatusDesc;
    }

    public void setEnterpriseStatusDesc(String enterpriseStatusDesc) {
        this.enterpriseStatusDesc = enterpriseStatusDesc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserRoleDesc() {
        return userRoleDesc;
    }

    public void setUserRoleDesc(String userRoleDesc) {
        this.userRoleDesc = userRoleDesc;
    }

    public String getEnterpriseAvatarSrc() {
        return enterpriseAvatarSrc;
    }

    public void setEnterpriseAvatarSrc(String enterpriseAvatarSrc) {
        this.enterpriseAvatarSrc = enterpriseAvatarSrc;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Leaves all fields null. It is needed because declaring the Parcel constructor removes Java's
     * implicit no-argument one.
     */
    public MeInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only special content this bitmask
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout. The Parcel constructor reads in exactly this
        // sequence, so adding, removing or moving a field here needs the same change at the same
        // position there, or every later field lands in the wrong slot. For example, if isBeian
        // were written before isBook, an object with isBook "1" and isBeian "0" would come back
        // with isBook "0" and isBeian "1".
        dest.writeString(this.mobile);
        dest.writeString(this.enterpriseStatus);
        dest.writeString(this.enterpriseStatusDesc);
        dest.writeString(this.userName);
        dest.writeString(this.userRole);
        dest.writeString(this.userRoleDesc);
        dest.writeString(this.enterpriseAvatarSrc);
        dest.writeString(this.enterpriseName);
        dest.writeString(this.storeName);
        dest.writeString(this.isManagePwdSet);
        dest.writeString(this.isBook);
        dest.writeString(this.isBeian);
        dest.writeString(this.isLwfxbs);
        dest.writeString(this.isWxcard);
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip as null.
        dest.writeString(this.isOnlinePay);
    }

    /**
     * Called through CREATOR when rebuilding from a Parcel; each read must mirror writeToParcel's
     * order exactly.
     */
    protected MeInfo(Parcel in) {
        this.mobile = in.readString();
        this.enterpriseStatus = in.readString();
        this.enterpriseStatusDesc = in.readString();
        this.userName = in.readString();
        this.userRole = in.readString();
        this.userRoleDesc = in.readString();
        this.enterpriseAvatarSrc = in.readString();
        this.enterpriseName = in.readString();
        this.storeName = in.readString();
        this.isManagePwdSet = in.readString();
        this.isBook =  in.readString();
        this.isBeian =  in.readString();
        this.isLwfxbs = in.readString();
        this.isWxcard = in.readString();
        this.isOnlinePay= in.readString();

    }

    /**
     * The Parcelable contract requires a public static field with exactly this name; Android looks
     * it up by that name when unparcelling.
     */
    public static final Creator<MeInfo> CREATOR = new Creator<MeInfo>() {
        @Override
        public MeInfo createFromParcel(Parcel source) {
            return new MeInfo(source);
        }

        @Override
        public MeInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the caller fills in the
            // elements.
            return new MeInfo[size];
        }
    };
}
