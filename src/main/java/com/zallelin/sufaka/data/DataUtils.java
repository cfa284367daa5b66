/*
 * Static helpers that turn status codes into display strings. Codes are compared by calling equals
 * on the literal, so a null status falls through to the default text without an exception.
 */
package com.zallelin.sufaka.data;

/**
 * 把接口返回的状态码转换成界面上显示的文字。
 */
public class DataUtils {

    /**
     * 微信会员卡服务状态："0" 未开通(申请开通)，"1" 审核中，"2" 已开通；其它（含空）显示 defaultText
     */
    public static String weChatServiceStatus(String serviceStatus, String defaultText) {
        if ("0".equals(serviceStatus)) {
            return "申请开通";
        } else if ("1".equals(serviceStatus)) {
            return "审核中";
        } else if ("2".equals(serviceStatus)) {
            return "已开通";
        }
        return defaultText;
    }
}
