/*
 * Extends TimeArrange and renders its begin and end times, counted in minutes, as "HH:MM" text.
 * Each getter rebuilds its string on every call from getBeginTime or getEndTime, so a value set
 * through setBtime or setEtime is overwritten on the next read.
 */
package com.elnolin.eatery.setting.vo;

import com.elnolin.eatery.system.bo.TimeArrange;

public class TimeArrangeVO extends TimeArrange {
	private static final long serialVersionUID = 7498774939965738201L;
	private String btime;
	private String etime;

	public String getBtime() {
		// A null begin time throws NullPointerException when it is unboxed for the division.
		Integer beginTime = this.getBeginTime();
		// For example, 545 minutes gives 545 / 60 = 9 hours and 545 % 60 = 5 minutes, which
		// formats as "09:05".
		Integer beginHours = beginTime / 60;
		Integer beginMinute = beginTime % 60;
		btime = getLongToString(beginHours) + ":" + getLongToString(beginMinute);
		return btime;
	}

	public String getEtime() {
		Integer endTime = this.getEndTime();
		Integer endHours = endTime / 60;
		Integer endMinute = endTime % 60;
		etime = getLongToString(endHours) + ":" + getLongToString(endMinute);
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	/**
	 * 将单位的分钟数转换成两位字符串显示
	 */
	private String getLongToString(Integer time) {
		// Pads values under 10 to two digits. Hours are not wrapped at 24, so 1500 minutes shows
		// as "25:00".
		if (time < 10) {
			String str = "0" + time.toString();
			return str;
		}
		return time.toString();
	}

}
