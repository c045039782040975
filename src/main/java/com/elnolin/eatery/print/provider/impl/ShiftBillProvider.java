/*
 * Gathers the parts of a shift handover slip through its setters and copies them into a
 * ShiftBillVO when fillVO runs. Callers first supply billTotal, billDetails, the two statistics
 * arrays, shift details, the cashier user and the pay kind. fillVO then takes order counts and
 * amounts from billTotal and totals the bill details into consume, receive, ratio and per-head
 * figures. It also derives a time range from the bills' end times and uses the MULTI_000880 text
 * wherever status, cashier, pay kind or area is missing.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.print.provider.IShiftBillPrintDataProvider;
import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.print.vo.PayVO;
import com.elnolin.eatery.print.vo.Printable;
import com.elnolin.eatery.print.vo.ShiftBillVO;
import com.elnolin.eatery.print.vo.ShiftDetailVO;
import com.elnolin.eatery.print.vo.ShopPrintVO;
import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.view.bo.BillTotal;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交班单打印
 */
public class ShiftBillProvider extends AbstractShopPrintDataProvider<ShiftBillVO> implements IShiftBillPrintDataProvider {

	private String begin;

	private Double consumeAmount = 0D;

	private Double consumePerCustomer = 0D;

	private String dateRange;

	private String end;

	@Printable
	private int nonPaymentOrderCount;

	private int orderCount;

	private Double paymentAmount;

	private Double paymentTotal = 0D;

	@Printable
	private int paymentOrderCount;

	private Double ratioTotal = 0D;

	private ShiftDetailVO[] shiftDetails; // 收银记录

	@Printable
	private Date shiftTime = new Date();

	private String status; // 收银状态

	private Double total = 0D;

	private Double nonPaymentAmount;

	private BillTotal billTotal;

	private BillDetailVO[] billDetails;

	private Statistics[] statisticses;// 现金流量数据

	private Statistics[] backStatisticses;// 营业数据

	private Date businessDate = new Date();

	private String cashier;// 收银员

	@Printable
	private String kindPay;

	private User user;

	public BillDetailVO[] getBillDetails() {
		return billDetails;
	}

	@Override
	public void setBillDetails(BillDetailVO[] billDetails) {
		this.billDetails = billDetails;
	}

	public BillTotal getBillTotal() {
		return billTotal;
	}

	public User getUser() {
		return user;
	}

	/**
	 * @return the backStatisticses
	 */
	public Statistics[] getBackStatisticses() {
		return backStatisticses;
	}

	/**
	 * @return the begin
	 */
	public String getBegin() {
		return begin;
	}

	/**
	 * @return the businessDate
	 */
	public Date getBusinessDate() {
		return businessDate;
	}

	/**
	 * @return the cashier
	 */
	public String getCashier() {
		return cashier;
	}

	/**
	 * @return the consumeAmount
	 */
	public Double getConsumeAmount() {
		return consumeAmount;
	}

	/**
	 * @return the consumePerCustomer
	 */
	public Double getConsumePerCustomer() {
		return consumePerCustomer;
	}

	/**
	 * @return the dateRange
	 */
	public String getDateRange() {
		return dateRange;
	}

	/**
	 * @return the end
	 */
	public String getEnd() {
		return end;
	}

	/**
	 * @return the kindPay
	 */
	public String getKindPay() {
		return kindPay;
	}

	/**
	 * @return the nonPaymentAmount
	 */
	public Double getNonPaymentAmount() {
		return nonPaymentAmount;
	}

	/**
	 * @return the nonPaymentOrderCount
	 */
	public int getNonPaymentOrderCount() {
		return nonPaymentOrderCount;
	}

	/**
	 * @return the orderCount
	 */
	public int getOrderCount() {
		return orderCount;
	}

	/**
	 * @return the paymentAmount
	 */
	public Double getPaymentAmount() {
		return paymentAmount;
	}

	/**
	 * @return the paymentOrderCount
	 */
	public int getPaymentOrderCount() {
		return paymentOrderCount;
	}

	/**
	 * @return the paymentTotal
	 */
	public Double getPaymentTotal() {
		return paymentTotal;
	}

	/**
	 * @return the ratioTotal
	 */
	public Double getRatioTotal() {
		return ratioTotal;
	}

	/**
	 * @return the shiftDetails
	 */
	public ShiftDetailVO[] getShiftDetails() {
		return shiftDetails;
	}

	/**
	 * @return the shiftTime
	 */
	public Date getShiftTime() {
		return shiftTime;
	}

	/**
	 * @return the statisticses
	 */
	public Statistics[] getStatisticses() {
		return statisticses;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the total
	 */
	public Double getTotal() {
		return total;
	}

	/**
	 * @param backStatisticses
	 *            the backStatisticses to set
	 */
	@Override
	public void setBackStatisticses(Statistics[] backStatisticses) {
		this.backStatisticses = backStatisticses;
	}

	/**
	 * @param begin
	 *            the begin to set
	 */

	public void setBegin(String begin) {
		this.begin = begin;
	}

	@Override
	public void setBeginTime(String beginTime) {
	}

	@Override
	public void setBillTotal(BillTotal billTotal) {
		this.billTotal = billTotal;
	}

	/**
	 * @param businessDate
	 *            the businessDate to set
	 */
	public void setBusinessDate(Date businessDate) {
		this.businessDate = businessDate;
	}

	/**
	 * @param cashier
	 *            the cashier to set
	 */
	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	/**
	 * @param consumeAmount
	 *            the consumeAmount to set
	 */

	public void setConsumeAmount(Double consumeAmount) {
		this.consumeAmount = consumeAmount;
	}

	/**
	 * @param consumePerCustomer
	 *            the consumePerCustomer to set
	 */

	public void setConsumePerCustomer(Double consumePerCustomer) {
		this.consumePerCustomer = consumePerCustomer;
	}

	/**
	 * @param dateRange
	 *            the dateRange to set
	 */
	public void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}

	@Override
	public void setDateType(int dateType) {
	}

	/**
	 * @param end
	 *            the end to set
	 */

	public void setEnd(String end) {
		this.end = end;
	}

	@Override
	public void setEndTime(String endTime) {
	}

	/**
	 * @param pay
	 *            the kind of pay whose name is set as kindPay
	 */
	@Override
	public void setKindPay(KindPay pay) {
		// A null pay leaves kindPay as it was, so a value set earlier through the String overload
		// survives; fillVO uses the MULTI_000880 text only if kindPay is still null.
		if (pay != null) {
			this.kindPay = pay.getName();
		}
	}

	public void setKindPay(String kindPay) {
		this.kindPay = kindPay;
	}

	/**
	 * @param nonPaymentAmount
	 *            the nonPaymentAmount to set
	 */

	public void setNonPaymentAmount(Double nonPaymentAmount) {
		this.nonPaymentAmount = nonPaymentAmount;
	}

	/**
	 * @param nonPaymentOrderCount
	 *            the nonPaymentOrderCount to set
	 */

	public void setNonPaymentOrderCount(int nonPaymentOrderCount) {
		this.nonPaymentOrderCount = nonPaymentOrderCount;
	}

	/**
	 * @param orderCount
	 *            the orderCount to set
	 */

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	/**
	 * @param paymentAmount
	 *            the paymentAmount to set
	 */

	public void setPaymentAmount(Double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	/**
	 * @param paymentOrderCount
	 *            the paymentOrderCount to set
	 */

	public void setPaymentOrderCount(int paymentOrderCount) {
		this.paymentOrderCount = paymentOrderCount;
	}

	/**
	 * @param paymentTotal
	 *            the paymentTotal to set
	 */

	public void setPaymentTotal(Double paymentTotal) {
		this.paymentTotal = paymentTotal;
	}

	/**
	 * @param ratioTotal
	 *            the ratioTotal to set
	 */

	public void setRatioTotal(Double ratioTotal) {
		this.ratioTotal = ratioTotal;
	}

	/**
	 * @param shiftDetails
	 *            the shiftDetails to set
	 */
	@Override
	public void setShiftDetails(ShiftDetailVO[] shiftDetails) {
		this.shiftDetails = shiftDetails;
	}

	@Override
	public void setShiftStatus(Short shiftStatus) {
		// A null Short is handled before the switch because switching on it would unbox null and
		// throw NullPointerException; it gets the same MULTI_000880 text as code 0 and unknown
		// codes.
		if (shiftStatus == null) {
			this.status = new String(mapService.getSourceValue("MULTI_000880",
					Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId()));
			return;
		}
		// Codes 0, 1 and 2 map to MULTI_000880, MULTI_000929 and MULTI_000962, each looked up for
		// the current language, shop kind and entity; for example, 1 stores the MULTI_000929 text
		// and 5 falls to the default.
		switch (shiftStatus) {
		case 0:
			this.status = new String(mapService.getSourceValue("MULTI_000880", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId()));
			break;
		case 1:
			this.status = new String(mapService.getSourceValue("MULTI_000929", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId()));
			break;
		case 2:
			this.status = new String(mapService.getSourceValue("MULTI_000962", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId()));
			break;
		default:
			status = new String(mapService.getSourceValue("MULTI_000880", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId()));
			break;
		}
	}

	/**
	 * @param shiftTime
	 *            the shiftTime to set
	 */
	@Override
	public void setShiftTime(Date shiftTime) {
		this.shiftTime = shiftTime;
	}

	/**
	 * @param statisticses
	 *            the statisticses to set
	 */
	@Override
	public void setStatisticses(Statistics[] statisticses) {
		this.statisticses = statisticses;
	}

	/**
	 * @param status
	 *            the status to set
	 */

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param total
	 *            the total to set
	 */

	public void setTotal(Double total) {
		this.total = total;
	}

	@Override
	public void setUser(User user) {
		this.user = user;
	}

	@Override
	protected final void fillVO(ShiftBillVO shopPrintVO) {
		ShiftBillVO vo = shopPrintVO;
		// The parent fill runs first, so the values set below replace anything it put on the same
		// properties.
		super.fillVO(vo);
		vo.setBackStatisticses(getBackStatisticses());
		vo.setStatisticses(getStatisticses());
		vo.setShiftDetails(getShiftDetails());
		vo.setShiftTime(getShiftTime());
		// billTotal must be set before fillVO, or this line throws NullPointerException; active
		// figures are printed as unpaid and end figures as paid.
		vo.setNonPaymentAmount(this.billTotal.getActiveAmount());
		vo.setNonPaymentOrderCount(this.billTotal.getActiveCount());
		// The order count adds both groups, so 4 active and 10 ended bills print 14.
		vo.setOrderCount(this.billTotal.getActiveCount() + this.billTotal.getEndCount());
		vo.setPaymentAmount(this.billTotal.getEndAmount());
		vo.setPaymentOrderCount(this.billTotal.getEndCount());
		vo.setBusinessDate(this.billTotal.getBizDate());
		// Without a user, the cashier prints as the MULTI_000880 text instead of a name.
		if (this.getUser() != null) {
			vo.setCashier(this.getUser().getName());
		} else {
			vo.setCashier(new String(mapService.getSourceValue("MULTI_000880", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())));
		}
		// getOperator() must not return null here, because its name is read without a check.
		vo.setPrintBy(getOperator().getName());
		if (kindPay != null) {
			vo.setKindPay(kindPay);
		} else {
			vo.setKindPay(new String(mapService.getSourceValue("MULTI_000880", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())));
		}
		if (this.getArea() != null) {
			vo.setArea(this.getArea().getName());
		} else {
			vo.setArea(new String(mapService.getSourceValue("MULTI_000880", Platform
					.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())));
		}
		// These locals shadow the total field; the fields of this provider are not read in the
		// sums below.
		double consume = 0D;
		double ratio = 0D;
		double total = 0D;
		int sum = 0;
		// billDetails must be set, or this loop throws NullPointerException; an empty array leaves
		// every sum at 0. Null receive, origin and ratio amounts count as 0, while the people
		// count is added without a null check.
		for (BillDetailVO billDetailVO : this.billDetails) {
			total += billDetailVO.getRecieveAmount() == null ? 0D : billDetailVO.getRecieveAmount();
			consume += billDetailVO.getOriginAmount() == null ? 0D : billDetailVO.getOriginAmount();
			sum += billDetailVO.getPeapoleCount();
			ratio += billDetailVO.getRatioAmount() == null ? 0D : billDetailVO.getRatioAmount();
		}

		// Each sum is rounded half-up to two decimals, so a consume sum of 12.3456 prints as
		// 12.35.
		vo.setConsumeAmount(new BigDecimal(consume).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		vo.setTotal(new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		vo.setRatioTotal(new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		// A zero guest count would divide by zero, so it prints 0. Otherwise the receive total is
		// divided, not the consume total: 250.00 over 3 people gives 83.333..., printed as 83.33.
		if (sum == 0) {
			vo.setConsumePerCustomer(0D);
		} else {
			vo.setConsumePerCustomer(new BigDecimal(total / sum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		}

		// Both bounds start at the current time, so begin is never later than now and end never
		// earlier. With no bills both print now; with bills ending at 10:00 and 12:00 and now at
		// 15:00, begin is 10:00 and end is 15:00.
		long begin = System.currentTimeMillis(), end = System.currentTimeMillis();
		for (BillDetailVO billDetailVO : this.billDetails) {
			for (PayVO payVO : billDetailVO.getPays()) {
				// total still holds the unrounded receive sum, and each pay whose isInclude is not
				// 1, null included, is subtracted from it. For receive 100 with pays of 30
				// (isInclude 0) and 70 (isInclude 1), paymentTotal is 70. getPays() must not
				// return null.
				if (!new Short((short) 1).equals(payVO.getIsInclude())) {
					total -= payVO.getRealPay() == null ? 0D : payVO.getRealPay();
				}
			}
			// getEndTime() is treated as epoch milliseconds when compared with
			// System.currentTimeMillis().
			begin = Math.min(begin, billDetailVO.getEndTime());
			end = Math.max(end, billDetailVO.getEndTime());
		}
		// SimpleDateFormat formats in the JVM's default time zone; a new formatter is built for
		// each call because instances are not thread-safe.
		vo.setBegin(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(begin)));
		vo.setEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
		vo.setPaymentTotal(new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		// The guest count used for the per-head figure is also printed as the people count.
		vo.setPeopleCount(sum);
		// status holds whatever setShiftStatus or setStatus stored last, and stays null if neither
		// was called.
		vo.setStatus(this.getStatus());
	}
}
