/*
 * Read-only captcha text and its key; both stay null unless filled reflectively, since nothing in
 * the class assigns them.
 */
package com.zallelin.sufaka.model;

/**
 * 图形验证码 (getCaptcha)：验证码和提交时带回的 key。
 */
public class Captcha {
    private String captcha;
    private String captchaKey;

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }
}
