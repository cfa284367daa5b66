/*
 * File name constants for a screenshot image and a shared image.
 */
package com.zallelin.sufaka.utils;

public class Constant {
    public static final String SCREEN_SHOT = "screenshot.JPEG";
    public static final String SCREEN_SHARE = "share_image.JPEG";
}
