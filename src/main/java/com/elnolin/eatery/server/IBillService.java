/*
 * Declares settlement statistics and shift handover. It covers per-business-day totals, filtered
 * bill lists in seated and seatless forms, aggregate statistics over the same filters,
 * current-shift statistics and bills, and the shift call. It extends IKeepClass.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.view.bo.BillDetail;
import com.elnolin.eatery.view.bo.BillTotal;
import com.elnolin.eatery.view.bo.ShiftStat;

import java.util.List;

/**
 * 结算统计与交班
 */
public interface IBillService extends IKeepClass {

	/**
	 * 营业日的账单汇总
	 *
	 * @param type 营业日偏移，0为当前营业日，负数为历史
	 */
	BillTotal getBillTotal(int type);

	/**
	 * 上一营业日至当前营业日的账单汇总
	 */
	BillTotal getLastBillTotal();

	/**
	 * Takes the same filter set as getBillStat, but returns one row per bill instead of an
	 * aggregate ShiftStat.
	 */
	List<BillDetail> getBillDetails(String kindPayId, String areaId, String salesId, int dayType, Short shiftStatus,
	                                String startTime, String endTime, String operatorId);

	/**
	 * The seatless form drops the areaId filter and keeps every other filter.
	 */
	List<BillDetail> getSeatlessBillDetails(String kindPayId, String salesId, int dayType, Short shiftStatus,
	                                        String startTime, String endTime, String operatorId);

	List<BillDetail> getSeatlessShiftBills(String salesId, String operatorId);

	ShiftStat getBillStat(String kindPayId, String areaId, String salesId, int dayType, Short shiftStatus,
	                      String startTime, String endTime, String operatorId);

	/**
	 * 当前班次统计
	 */
	ShiftStat getShiftStat(String areaId, String salesId, String operatorId);

	/**
	 * Returns the bills behind getShiftStat, filtered by the same area, sales and operator
	 * arguments.
	 */
	List<BillDetail> getShiftBills(String areaId, String salesId, String operatorId);

	/**
	 * 交班
	 */
	void shift(String areaId, String salesId, String operatorId);
}
