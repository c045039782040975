/*
 * Declares print jobs for accounts, finance, bill and shift statistics, orders and mobile prints;
 * most return their output as a byte array and take a boolean refresh or print flag, and the
 * printer list and test results are read separately.
 */
package com.elnolin.eatery.server;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.produce.bo.Printer;

import java.util.List;

/**
 * 打印服务
 *
 */
public interface IPrintService extends IKeepClass {

	byte[] printResult(String clientId, int printerId, String userId, boolean refresh);

	/**
	 * Returns nothing for the given printer ids; getTestResult below takes no arguments and
	 * returns a list of strings.
	 */
	void testPrinter(String[] idArray);

	List<String> getTestResult();

	Printer[] getPrinterList();

	byte[] printAccount(String totalPayId, String staffId, String clientId, boolean refresh);

	byte[] printFinance(String totalPayId, String staffId, String time, boolean print);

	/**
	 * Bill statistics and bill detail take the same time, shift, user and referee arguments,
	 * differing only in feeStyle versus subsidiary.
	 */
	byte[] printBillStat(String clientId, String seatId, String startTime, String endTime, int startShift, Short endShift, String userId,
			String feeStyle, String refereeId, boolean refresh);

	byte[] printBillDetail(String clientId, String seatId, String startTime, String endTime, int startShift, Short endShift, String userId,
			String subsidiary, String refereeId, boolean refresh);

	byte[] printShiftStat(String staffId, String startTime, String endTime, String seatId, boolean refresh);

	byte[] printShiftDetail(String staffId, String startTime, String endTime, String seatId, boolean refresh);

	byte[] printOrder(String staffId, String clientId, String seatId, boolean refresh);

	byte[] printHistoryAccount(String pluginTaskId, String clientCode, String userId, boolean refresh);

	byte[] printHistoryFinance(String pluginTaskId, String clientCode, String userId, boolean refresh);

	byte[] printConsumeBill(String pluginId, Pay pay, CardDetail cardDetail, String userId, boolean refresh);

	byte[] printGuestQueueBill(String entityId, String userId, boolean refresh);

	/**
	 * The mobile prints take a start and end serial as ints and no refresh flag.
	 */
	byte[] printMobileOrder(String clientId, int startSerial, int endSerial, String viceId);

	byte[] printMobileAccount(String clientId, int startSerial, int endSerial, String viceId);

	byte[] printMobileTest(int startSerial, int endSerial);

	void printMobileAccountSuccess(String clientId, String targetNumber, boolean success);
}
