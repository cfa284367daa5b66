/*
 * Single read-only image URL, null if the response omits it.
 */
package com.zallelin.sufaka.model;

/**
 * 开户二维码图片地址。
 */
public class QrCode {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
