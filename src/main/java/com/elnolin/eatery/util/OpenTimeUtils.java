/*
 * Maps instants to business days under an OpenTimePlan by shifting the time back by a start offset
 * in minutes and then truncating to midnight. getStartMinutes supplies that offset and
 * getBizDateOf applies it. getBizDate adds a day offset to the result for the current moment, and
 * getStartTime and getEndTime turn a business day back into its first and last instant.
 * resolveStartTime and resolveEndTime convert an HH:mm string into a Date placed relative to such
 * bounds.
 */
package com.elnolin.eatery.util;

import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.StringUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 营业日计算。
 * <p>
 * 营业时间方案的结束类型为次日(endType=1)时，营业日D从D日的endTime(零点起的分钟数)开始，到D+1日的endTime结束，
 * 例如endTime=120时，次日01:30的账仍属前一营业日。没有方案、结束类型为当日或没有endTime时，营业日即自然日。
 * offset为相对当前营业日的天数：0当前营业日，-1前一营业日。
 */
public class OpenTimeUtils {

	/**
	 * 结束类型：次日
	 */
	private static final Short END_TYPE_NEXT_DAY = 1;

	/**
	 * 当前营业日加offset天（零点）
	 */
	public static Date getBizDate(OpenTimePlan plan, int offset) {
		return addDays(getBizDateOf(plan, new Date()), offset);
	}

	/**
	 * 指定时刻所属的营业日（零点）
	 */
	public static Date getBizDateOf(OpenTimePlan plan, Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// With endTime 120, 01:30 on the 2nd minus 120 minutes is 23:30 on the 1st, which
		// truncates to the 1st.
		calendar.add(Calendar.MINUTE, -getStartMinutes(plan));
		return DateUtils.getZeroTime(calendar.getTime());
	}

	/**
	 * 营业日期，与getBizDate相同
	 */
	public static Date getOpenDate(OpenTimePlan plan, int offset) {
		return getBizDate(plan, offset);
	}

	/**
	 * 营业日的开始时刻
	 */
	public static Date getStartTime(OpenTimePlan plan, int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getBizDate(plan, offset));
		// For that plan, the business day of the 1st starts at 02:00 on the 1st.
		calendar.add(Calendar.MINUTE, getStartMinutes(plan));
		return calendar.getTime();
	}

	/**
	 * 营业日的结束时刻（下一营业日开始前1毫秒）
	 */
	public static Date getEndTime(OpenTimePlan plan, int offset) {
		// For that plan, the business day of the 1st therefore ends at 01:59:59.999 on the 2nd.
		return new Date(getStartTime(plan, offset + 1).getTime() - 1);
	}

	/**
	 * 把开始时间(HH:mm)换成营业时段[start,end]内不早于start的第一个该时刻；为空时返回start
	 */
	public static Date resolveStartTime(Date start, Date end, String startTime) {
		if (StringUtil.isEmpty(startTime)) {
			return start;
		}
		Date time = atTime(start, startTime);
		// For example, with start at 02:00 and startTime "01:00", 01:00 on start's date falls
		// before start, so the result moves to 01:00 on the next day.
		if (time.before(start)) {
			time = addDays(time, 1);
		}
		return time;
	}

	/**
	 * 把结束时间(HH:mm)换成营业时段[start,end]内不晚于end的最后一个该时刻；为空时返回end
	 */
	public static Date resolveEndTime(Date start, Date end, String endTime) {
		if (StringUtil.isEmpty(endTime)) {
			return end;
		}
		Date time = atTime(end, endTime);
		if (time.after(end)) {
			time = addDays(time, -1);
		}
		return time;
	}

	/**
	 * 营业日开始时刻距零点的分钟数
	 */
	private static int getStartMinutes(OpenTimePlan plan) {
		if (plan == null || !END_TYPE_NEXT_DAY.equals(plan.getEndType()) || plan.getEndTime() == null) {
			return 0;
		}
		return plan.getEndTime();
	}

	/**
	 * date当天的time(HH:mm)时刻
	 */
	private static Date atTime(Date date, String time) {
		// A string without a colon, such as "9", gives 09:00. A non-numeric part throws
		// NumberFormatException.
		String[] parts = time.trim().split(":");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtils.getZeroTime(date));
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
		calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
		return calendar.getTime();
	}

	private static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}
}
