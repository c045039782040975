/*
 * Date helpers on Calendar in the default time zone. They clamp a date to the first or last
 * millisecond of its day, convert a millisecond Long to a Date, and parse by pattern. The
 * FastDateFormat constants are shared formatters for three common patterns.
 */
package com.elnolin.eatery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * 日期工具类
 */
public class DateUtils {

	/**
	 * yyyy-MM-dd
	 */
	public static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd");

	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static final FastDateFormat DATETIME_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

	/**
	 * yyyy-MM-dd HH:mm
	 */
	public static final FastDateFormat DATETIME_FORMAT2 = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");

	/**
	 * 当天的零点(00:00:00.000)
	 */
	public static Date getZeroTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * 当天的最后时刻(23:59:59.999)
	 */
	public static Date getLastTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Paired with getZeroTime, this bounds a whole calendar day inclusively.
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar.getTime();
	}

	/**
	 * 毫秒数转为日期，null为null
	 */
	public static Date timeToDate(Long time) {
		return time == null ? null : new Date(time);
	}

	/**
	 * 按pattern解析日期，格式不对时抛出IllegalArgumentException
	 */
	public static Date parse(String value, String pattern) {
		try {
			// A new SimpleDateFormat is created on each call so that no mutable formatter is
			// shared. It is lenient, so out-of-range fields roll over instead of failing.
			return new SimpleDateFormat(pattern).parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(value, e);
		}
	}
}
