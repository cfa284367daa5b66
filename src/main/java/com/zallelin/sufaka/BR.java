/*
 * Maps each bindable variable name used in layouts to a fixed integer id, with _all at 0.
 */
package com.zallelin.sufaka;

public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int cardInfo = 2;
    public static final int item = 3;
    public static final int weChatServiceInfo = 4;
}
