/*
 * Read-only enterprise certification record covering the company, its legal person, its licence,
 * its location and uploaded document images. Fields stay null until filled by field name;
 * industries is a list of strings held next to the single industry string.
 */
package com.zallelin.sufaka.model;

import java.util.ArrayList;

/**
 * 企业(商户)认证信息 (qyInfo)。
 */
public class QYInfo {
    private String enterpriseName;
    /**
     * Status is a raw string; this class defines no allowed values.
     */
    private String enterpriseStatus;
    private String avatarSrc;
    private String email;
    private String industry;
    /**
     * May be null; the getter returns this same list, so changes made through it alter this
     * object.
     */
    private ArrayList<String> industries;
    private String personName;
    /**
     * Identity type and number are separate strings; the type is not parsed here.
     */
    private String personIdentityType;
    private String personIdentityNo;
    private String licenseNo;
    /**
     * licenseDate is text, with no date parsing.
     */
    private String licenseDate;
    /**
     * Each region level has a code and a Desc string; nothing here checks that a pair matches.
     */
    private String province;
    private String provinceDesc;
    private String city;
    private String cityDesc;
    private String county;
    private String countyDesc;
    private String address;
    /**
     * Image fields hold source addresses as strings; front, back and single identity images are
     * three separate fields, any of which may be null.
     */
    private String licenseImgSrc;
    private String guaranteeImgSrc;
    private String personIdentityFrontImgSrc;
    private String personIdentityBackImgSrc;
    private String personIdentityImgSrc;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public String getAvatarSrc() {
        return avatarSrc;
    }

    public String getEmail() {
        return email;
    }

    public String getIndustry() {
        return industry;
    }

    public ArrayList<String> getIndustries() {
        return industries;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonIdentityType() {
        return personIdentityType;
    }

    public String getPersonIdentityNo() {
        return personIdentityNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLicenseDate() {
        return licenseDate;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceDesc() {
        return provinceDesc;
    }

    public String getCity() {
        return city;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyDesc() {
        return countyDesc;
    }

    public String getAddress() {
        return address;
    }

    public String getLicenseImgSrc() {
        return licenseImgSrc;
    }

    public String getGuaranteeImgSrc() {
        return guaranteeImgSrc;
    }

    public String getPersonIdentityFrontImgSrc() {
        return personIdentityFrontImgSrc;
    }

    public String getPersonIdentityBackImgSrc() {
        return personIdentityBackImgSrc;
    }

    public String getPersonIdentityImgSrc() {
        return personIdentityImgSrc;
    }
}
