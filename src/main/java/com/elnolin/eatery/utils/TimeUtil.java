/*
 * Static date and number helpers with no shared state. They set time-of-day or day fields on a
 * Calendar in the default zone, convert numbers to and from two-digit strings, turn "H:m" text
 * into minutes, and find the first and last day of the previous month. Every method builds its own
 * Calendar, so calls can come in any order.
 */
package com.elnolin.eatery.utils;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class TimeUtil {

    /**
     * 根据给定日期与时、分、秒得到日期
     * 
     * @param date
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static Date getDateTimeByTime(Date date, int hour, int minute, int second) {
        // Only hour, minute and second are replaced, so the milliseconds of the given date carry
        // into the result.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.clear(Calendar.HOUR_OF_DAY);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.clear(Calendar.MINUTE);
        cal.set(Calendar.MINUTE, minute);
        cal.clear(Calendar.SECOND);
        cal.set(Calendar.SECOND, second);
        return cal.getTime();
    }

    /**
     * 根据日、时、分、毫秒字符串+当前时间得到日期
     * 
     * @param dayStr
     * @param hourStr
     * @param minuteStr
     * @param millisecondsStr
     * @return
     */
    public static Date getDateByString(String dayStr, String hourStr, String minuteStr, String millisecondsStr) {
        // Starts from the current moment. Blank arguments leave that field as it is now, and the
        // second field is never changed. Text that is not numeric throws NumberFormatException.
        Calendar cal = Calendar.getInstance();
        if (StringUtils.isNotBlank(dayStr)) {
            cal.clear(Calendar.DAY_OF_MONTH);
            cal.set(Calendar.DAY_OF_MONTH, (Integer.parseInt(dayStr)));
        }
        if (StringUtils.isNotBlank(hourStr)) {
            cal.clear(Calendar.HOUR_OF_DAY);
            cal.set(Calendar.HOUR_OF_DAY, (Integer.parseInt(hourStr)));
        }
        if (StringUtils.isNotBlank(minuteStr)) {
            cal.clear(Calendar.MINUTE);
            cal.set(Calendar.MINUTE, (Integer.parseInt(minuteStr)));
        }
        if (StringUtils.isNotBlank(millisecondsStr)) {
            cal.clear(Calendar.MILLISECOND);
            cal.set(Calendar.MILLISECOND, (Integer.parseInt(millisecondsStr)));
        }
        return cal.getTime();
    }

    /**
     * Pads single digits, for example 7 gives "07" while 12 stays "12". A null argument throws on
     * unboxing.
     */
    public static String getIntegerToString(Integer time) {
        if (time < 10) {
            String str = "0" + time.toString();
            return str;
        }
        return time.toString();
    }

    /**
     * A leading zero is dropped by reading only the next character, for example "07" gives 7. "0"
     * alone goes to Long.valueOf and gives 0.
     */
    public static Long getStringToLong(String time) {
        if (time.charAt(0) == '0' && time.length() > 1) {
            Long str = (long) Character.digit(time.charAt(1), 10);
            return str;
        }
        return Long.valueOf(time);
    }

    /**
     * Minutes since midnight, for example "08:30" gives 8*60+30 = 510. Null text, or text without
     * a colon, gives 0, and any parts after the second are ignored.
     */
    public static Integer getStringToInt(String time) {
        Integer num = 0;
        if (time != null) {
            String[] str = time.split(":");
            if (str != null && str.length > 1) {
                num = Integer.parseInt(str[0]) * 60 + Integer.parseInt(str[1]);
            }
        }
        return num;
    }

    /**
     * Same padding as the Integer version, for example 3 gives "03".
     */
    public static String getLongToString(Long time) {
        if (time < 10) {
            String str = "0" + time.toString();
            return str;
        }
        return time.toString();
    }

    /**
     * 获取上个月的月初
     * 
     * @return
     */
    public static Date getBeforeMonthFirstDay() {
        // The month rolls back across years, so January goes to December of the prior year. The
        // time of day is kept from now and not reset.
        Calendar cpcalendar = Calendar.getInstance();
        cpcalendar.add(Calendar.MONTH, -1);
        cpcalendar.set(Calendar.DAY_OF_MONTH, 1);
        return cpcalendar.getTime();
    }

    /**
     * 获取上个月的最后一天
     * 
     * @return
     */
    public static Date getBeforeMonthLastDay() {
        // Setting day 1 before subtracting a day always lands on the previous month's last day,
        // for example any day in March gives the 28th or 29th of February. The time of day is
        // kept.
        Calendar cpcalendar = Calendar.getInstance();
        cpcalendar.set(Calendar.DAY_OF_MONTH, 1);
        cpcalendar.add(Calendar.DAY_OF_MONTH, -1);
        return cpcalendar.getTime();
    }
}
