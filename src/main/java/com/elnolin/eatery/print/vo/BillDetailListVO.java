/*
 * Print data for a bill list: date range, begin and end, payment kind, cashier, status and totals.
 * It also holds the bill rows, which addBillDetail adds one at a time onto an array that starts
 * empty.
 */
package com.elnolin.eatery.print.vo;

public class BillDetailListVO extends ShopPrintVO {

	private static final long serialVersionUID = 1508764942540658481L;

	/** 日期范围显示 **/
	@Printable
	private String dateRange;

	@Printable
	private String begin;
	@Printable
	private String end;
	@Printable
	private String kindPay;

	/** 流水数据 */
	@Printable
	private BillDetailVO[] billDetails = new BillDetailVO[0];

	@Printable
	private String cashier;
	@Printable
	private Double invoice;
	@Printable
	private Double recieveAmount;
	@Printable
	private Double originAmount;
	@Printable
	private String status;

	/**
	 * 增加流水数据
	 * 
	 * @param bFlowDetail
	 *            流水数据
	 */
	public final void addBillDetail(BillDetailVO bFlowDetail) {
		// Copies into an array one slot longer and swaps it in while holding the lock on this, so
		// concurrent adds each keep their row. For example, three rows plus one gives a new
		// four-slot array with the new row at index 3. getBillDetails reads without the lock, and
		// an array it returned earlier keeps its old length.
		synchronized (this) {
			BillDetailVO[] tmp = new BillDetailVO[this.billDetails.length + 1];
			// 复制数据
			System.arraycopy(this.billDetails, 0, tmp, 0, this.billDetails.length);

			// A null row is stored as given.
			tmp[this.billDetails.length] = bFlowDetail;
			this.billDetails = tmp;
		}
	}

	public String getBegin() {
		return begin;
	}

	public BillDetailVO[] getBillDetails() {
		return billDetails;
	}

	public String getCashier() {
		return cashier;
	}

	public String getDateRange() {
		return dateRange;
	}

	public String getEnd() {
		return end;
	}

	public Double getInvoice() {
		return invoice;
	}

	public String getKindPay() {
		return kindPay;
	}

	public Double getOriginAmount() {
		return originAmount;
	}

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setBegin(String begin) {
		this.begin = begin;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	public void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setInvoice(Double invoice) {
		this.invoice = invoice;
	}

	public void setKindPay(String kindPay) {
		this.kindPay = kindPay;
	}

	public void setOriginAmount(Double originAmount) {
		this.originAmount = originAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
