/*
 * Date helpers built on SimpleDateFormat and Calendar. They format a Date as text, strictly parse
 * text into a Date, take millisecond differences, build a day-range map, validate yyyy-MM-dd
 * strings, extract the year, month or day, and give month lengths. verDate and getYearMonthDay
 * rely on convertToDate, and getDateRange relies on getFormatDate. Formatting failures are printed
 * and become an empty string; parse failures become null. Every method except
 * getDaysByYearAndMonth is static, and that one is reached through the singleton from getInstance.
 */
package com.zallelin.sufaka.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * The JVM initialises SingletonHolder only on the first call, so the instance is created
     * lazily and exactly once.
     */
    public static final DateUtils getInstance() {
        return DateUtils.SingletonHolder.INSTANCE;
    }

    public static String getFormatDate(Date date, String dateFormat) {
        String formDate;
        try {
            // A new SimpleDateFormat is built on each call because that class keeps mutable state.
            // An invalid pattern or a null date is caught and yields an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            formDate = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formDate = "";
        }
        return formDate;
    }

    public static String getDefaultFormatDate(Date date) {
        String formDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formDate = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formDate = "";
        }
        return formDate;
    }

    /**
     * 将日期字符串转化为Date对象
     *
     * @param date
     * @param format
     * @return
     */
    public static Date convertToDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Strict parsing rejects out-of-range fields: month 13, or day 30 in month 02, fails
        // instead of rolling over, so the method returns null.
        sdf.setLenient(false);
        Date d = null;
        try {
            // A null input throws NullPointerException, which this catch of ParseException does
            // not handle.
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 比较两个Date日期
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    public static long compareDate(Date firstDate, Date secondDate) {
        long timeResult = 0;
        try {
            //大于0：第一个日期大于第二个日期
            timeResult = (firstDate.getTime() - secondDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeResult;
    }

    /**
     * 获取日期字符串范围
     *
     * @param num
     * @param date
     * @param isIncludeDate 是否结束日期包含在内
     * @return
     */
    public static Map<String, String> getDateRange(int num, Date date, boolean isIncludeDate) {
        Map<String, String> resultMap = new HashMap<String, String>();
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.add carries across month and year boundaries, so num -6 applied to day 3 of
            // a month lands in the previous month.
            cal.add(Calendar.DAY_OF_MONTH, num);
            Date resultDate = cal.getTime();
            String endDateTime = DateUtils.getFormatDate(date, "yyyy-MM-dd");
            // With isIncludeDate true, the end moves to midnight of the following day, so the
            // range covers all of date itself.
            if (isIncludeDate) {
                cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DAY_OF_MONTH, 1);
                endDateTime = DateUtils.getFormatDate(cal.getTime(), "yyyy-MM-dd");
            }
            String beginDateTime = DateUtils.getFormatDate(resultDate, "yyyy-MM-dd");
            // Example: num -6, isIncludeDate true and date on day 10 give a begin of day 4 and an
            // end of day 11, both at 00:00:00. A null date returns an empty map.
            resultMap.put("beginTime", beginDateTime + " 00:00:00");
            resultMap.put("endTime", endDateTime + " 00:00:00");
        }
        return resultMap;
    }

    /**
     * 验证字符串是否为正确的日期格式
     *
     * @param date
     * @return
     */
    public static boolean verDate(String date) {
        boolean verResult = false;
        // The result is true only for a non-empty string that convertToDate strictly parses as
        // yyyy-MM-dd.
        if (!StrHelper.isEmpty(date)) {
            Date resultDate = convertToDate(date, "yyyy-MM-dd");
            if (resultDate != null) {
                verResult = true;
            }
        }
        return verResult;
    }

    /**
     * 根据日期字符串获指定项的得值
     *
     * @param date
     * @param dateTag Y:获取年名的数值
     *                M:获取月份的数值
     *                D:获取天的数值
     * @return
     */
    public static int getYearMonthDay(String date, String dateTag) {
        int getResult = -1;
        //验证日期的正确性，如果不正确取当前日期
        if (!verDate(date) || StrHelper.isEmpty(dateTag)) {
            date = DateUtils.getFormatDate(new Date(), "yyyy-MM-dd");
        }
        Date resultDate = DateUtils.convertToDate(date, "yyyy-MM-dd");
        // Second fallback to the current time if the string still does not parse.
        if (resultDate == null) {
            resultDate = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(resultDate.getTime());
        if (dateTag.equals("Y")) {
            getResult = calendar.get(Calendar.YEAR);
        } else if (dateTag.equals("M")) {
            // Calendar.MONTH counts from zero, so 1 is added: January gives 1 and December gives
            // 12.
            getResult = calendar.get(Calendar.MONTH) + 1;
        } else if (dateTag.equals("D")) {
            getResult = calendar.get(Calendar.DATE);
        }
        return getResult;

    }

    /**
     * 根据输入月份返回相对应的天数
     *
     * @param cyear
     * @param cmonth
     * @return
     */
    public int getDaysByYearAndMonth(int cyear, int cmonth) {

        // Months are numbered 1 to 12 here; any other value matches no branch and returns the
        // initial 1.
        int day = 1;

        if ((cmonth == 1) || (cmonth == 3) || (cmonth == 5) || (cmonth == 7)
                || (cmonth == 8) || (cmonth == 10) || (cmonth == 12)) {
            day = 31;
        }

        if ((cmonth == 4) || (cmonth == 6) || (cmonth == 9) || cmonth == 11) {
            day = 30;
        }

        if (cmonth == 2) {
            // 闰年判断
            if (((cyear % 4) == 0 && (cyear % 100) != 0) || (cyear % 400) == 0) {
                day = 29;
            } else {
                day = 28;
            }
        }

        return day;
    }

    public static void main(String[] args) throws Exception {
        // Prints a range that begins at midnight six days before now and ends at midnight after
        // today.
        Map<String, String> resultMap = DateUtils.getDateRange(-6, new Date(), true);
        if (resultMap != null && resultMap.size() > 0) {
            System.out.println("开始时间：" + resultMap.get("beginTime"));
            System.out.println("结束时间：" + resultMap.get("endTime"));
        }
    }

    /**
     * 创建静态内部实例类
     */
    private static class SingletonHolder {
        private static final DateUtils INSTANCE = new DateUtils();
    }

}
