/*
 * Adds KIND_RESERVE and KIND_TAKEOUT as primitive short constants, plus getTime, which treats its
 * argument as minutes and formats them as two-digit hour and minute.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveTime;

/**
 * 预定时段
 * 
 * 
 */
public class ReserveTime extends BaseReserveTime {

	private static final long serialVersionUID = 1L;
	
	public static final short KIND_RESERVE = 1;
	
	public static final short KIND_TAKEOUT = 2;
	
	/**
	 * 将int类型的时间，转为hh:mm的格式
	 * @param time
	 * @return
	 */
	public String getTime(Integer time){
		// Integer division gives the hours: 570 gives hour 9 and minute 30, so "09:30". A null
		// time fails when it is unboxed.
		Integer hour=time/60;
		Integer minute=time%60;
		String btime=String.format("%02d", hour)+":"+String.format("%02d", minute);
		return btime;
	}
	
}
