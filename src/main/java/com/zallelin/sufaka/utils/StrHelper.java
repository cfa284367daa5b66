/*
 * String checks shared by the screens: empty and equal tests that accept null, and the format
 * rules for mobile and fixed-line phone numbers, passwords, mail addresses and business licence
 * numbers, plus full-width to half-width conversion for long texts.
 */
package com.zallelin.sufaka.utils;

import java.util.regex.Pattern;

public class StrHelper {

    /** 大陆手机号：1 开头的 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 密码：6~12 位字母或数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");
    /** 固定电话：区号-号码，例如 021-12345678 */
    private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-\\d{7,8}$");
    /** 营业执照：15 位注册号或 18 位统一社会信用代码 */
    private static final Pattern BIZ_LICENSE = Pattern.compile("^(\\d{15}|[0-9A-Z]{18})$");

    /** null 或空串 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 两者都为 null 时也相等 */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean verPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean verPsd(String psd) {
        return psd != null && PASSWORD.matcher(psd).matches();
    }

    public static boolean verIsMail(String mail) {
        return mail != null && MAIL.matcher(mail).matches();
    }

    public static boolean telephone(String tel) {
        return tel != null && TELEPHONE.matcher(tel).matches();
    }

    public static boolean isBizLicenseNo(String no) {
        return no != null && BIZ_LICENSE.matcher(no).matches();
    }

    /**
     * 全角转半角：全角空格变为普通空格，其余全角字符（！到～）移回 ASCII 区，null 原样返回。
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }
}
