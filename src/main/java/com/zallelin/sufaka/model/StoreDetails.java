/*
 * Read-only store details: name, two phone fields, a three-level region given as code plus display
 * text, and a street address.
 */
package com.zallelin.sufaka.model;

/**
 * 门店详情 (reqStoreDetails)。
 */
public class StoreDetails {
    private String storeName;
    /**
     * contactPhone and telPhone are separate strings; neither is checked or formatted here.
     */
    private String contactPhone;
    private String telPhone;
    private String province;
    private String provinceDesc;
    private String city;
    private String cityDesc;
    /**
     * The third region level is named country/countryDesc here, while QYInfo names its third level
     * county/countyDesc.
     */
    private String country;
    private String countryDesc;
    private String address;

    public String getStoreName() {
        return storeName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getTelPhone() {
        return telPhone;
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

    public String getCountry() {
        return country;
    }

    public String getCountryDesc() {
        return countryDesc;
    }

    public String getAddress() {
        return address;
    }
}
