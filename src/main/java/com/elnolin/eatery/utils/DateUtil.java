/*
 * Static date helpers built on Calendar and SimpleDateFormat, using the default time zone and the
 * current clock. The week and month helpers return yyyy-MM-dd strings for the current week or
 * month.
 */
package com.elnolin.eatery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类，日期字符串的格式为yyyy-MM-dd
 */
public class DateUtil {

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * 字符串(yyyy-MM-dd)转为日期，空串或格式不对时返回null
	 */
	public static Date convertString2Date(String value) {
		if (StringUtil.isEmpty(value)) {
			return null;
		}
		try {
			// SimpleDateFormat is lenient by default, so a day 30 in February rolls into March
			// instead of giving null. Text after a valid date is also ignored.
			return new SimpleDateFormat(DATE_PATTERN).parse(value.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 日期按pattern转为字符串
	 */
	public static String convertDate2String(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 去掉时间部分(当天零点)
	 */
	public static Date getDateWithoutTime(Date date) {
		// Gives the same result as DateUtils.getZeroTime.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * 明天的此刻
	 */
	public static Date getNextDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	/**
	 * 本周一(一周从周一开始)
	 */
	public static String getMondayOfWeek() {
		return format(weekDay(0));
	}

	/**
	 * 本周日
	 */
	public static String getEndWeekday() {
		return format(weekDay(6));
	}

	/**
	 * 本月1日
	 */
	public static String getFirstDayOfMonth() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return format(calendar);
	}

	/**
	 * 本月最后一天
	 */
	public static String getEndDayOfMonth() {
		Calendar calendar = Calendar.getInstance();
		// getActualMaximum gives the real length of the month, for example 29 in a leap-year
		// February.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format(calendar);
	}

	/**
	 * 本周的第days天(周一为0)
	 */
	private static Calendar weekDay(int days) {
		Calendar calendar = Calendar.getInstance();
		// 周一为0，周日为6
		int dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		// On a Wednesday (DAY_OF_WEEK 4), dayOfWeek is (4+5)%7 = 2. So weekDay(0) moves back 2
		// days to Monday and weekDay(6) moves forward 4 to Sunday. A Sunday gives 6, so it counts
		// as the last day of its week.
		calendar.add(Calendar.DAY_OF_MONTH, days - dayOfWeek);
		return calendar;
	}

	private static String format(Calendar calendar) {
		return new SimpleDateFormat(DATE_PATTERN).format(calendar.getTime());
	}
}
