/*
 * Screen size and dp/sp conversion, plus the number checks and formats the money and date inputs
 * use (two decimals, two-digit month and day, counting decimals of a typed amount).
 */
package com.zallelin.sufaka.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;
import java.util.Locale;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // Same rounding, but scaledDensity also follows the user's font-size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** 保留两位小数，例如 12.5 -> "12.50"（无千分位，可再解析为数字） */
    public static String decimalFormat2(double value) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12", not "0.13".
        return new DecimalFormat("0.00").format(value);
    }

    /** 金额显示：千分位加两位小数，例如 1234.5 -> "1,234.50" */
    public static String decimalFormatMoney(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    /** 两位数字，例如 3 -> "03" */
    public static String decimalFormatTwoData(double value) {
        // The cast truncates first, so 3.9 gives "03". Values of 100 or more keep all their
        // digits, for example 123 gives "123".
        return String.format(Locale.US, "%02d", (int) value);
    }

    /** 非负整数，例如 "2018" */
    public static boolean isNum(String str) {
        // matches() needs the whole string to fit, so "", "-1" and "1.0" all fail.
        return str != null && str.matches("\\d+");
    }

    /** 非负整数或小数，例如 "12"、"12.5"、"12." */
    public static boolean isFloatNum(String str) {
        // A digit must come first, so ".5" fails while "12." passes.
        return str != null && str.matches("\\d+(\\.\\d*)?");
    }

    /** 小数点后的位数，没有小数点时为 0 */
    public static int countNumAfterPoint(String str) {
        int index = str.indexOf('.');
        // For "12.345" the point is at index 2 and the length is 6, so 6 - 2 - 1 = 3. For "12."
        // the result is 0.
        return index < 0 ? 0 : str.length() - index - 1;
    }

    /** sub 在 str 中出现的次数 */
    public static int countStr(String str, String sub) {
        int count = 0;
        int index = str.indexOf(sub);
        while (index >= 0) {
            count++;
            // The search resumes after the whole match, so overlaps are not counted: "aaa" with
            // "aa" gives 1.
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }
}
