/*
 * Simpler bill print data: payments, orders, service bill, received amount, ratio, card, operation
 * time and print count.
 */
package com.elnolin.eatery.print.vo;

import com.elnolin.eatery.vo.ServiceBillVO;

import java.io.Serializable;
import java.util.Date;

/**
 * 简单版本小票打印VO
 */
public class FinanceBillVO extends ShopPrintVO implements Serializable {

	private static final long serialVersionUID = 5823201066727021609L;
	private boolean hasRatio;
	/**
	 * Unlike CustomerBillVO, this starts null, so there is no operation time until setOperateDate
	 * is called.
	 */
	private Date operateDate;
	private Double ratio;
	/**
	 * pays and orders start null, and the setters keep the caller's arrays, so later changes to
	 * those arrays show through.
	 */
	private PayVO[] pays;
	private OrderVO[] orders;
	private ServiceBillVO serviceBill;
	private Double recieveAmount;
	/**
	 * An int, so an unset count reads 0.
	 */
	private int printTimes;
	private String card;

	public FinanceBillVO() {
	}

	@Printable
	public String getCard() {
		return card;
	}

	@Printable
	public Date getOperateDate() {
		return operateDate;
	}

	@Printable
	public OrderVO[] getOrders() {
		return orders;
	}

	@Printable
	public PayVO[] getPays() {
		return pays;
	}

	@Printable
	public int getPrintTimes() {
		return printTimes;
	}

	@Printable
	public Double getRatio() {
		return ratio;
	}

	@Printable
	public Double getRecieveAmount() {
		return recieveAmount;
	}

	@Printable
	public ServiceBillVO getServiceBill() {
		return serviceBill;
	}

	@Printable
	public boolean isHasRatio() {
		return hasRatio;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public void setHasRatio(boolean hasRatio) {
		this.hasRatio = hasRatio;
	}

	public void setOperateDate(Date operateDate) {
		this.operateDate = operateDate;
	}

	public void setOrders(OrderVO[] orders) {
		this.orders = orders;
	}

	public void setPays(PayVO[] pays) {
		this.pays = pays;
	}

	public void setPrintTimes(int printTimes) {
		this.printTimes = printTimes;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public void setServiceBill(ServiceBillVO serviceBill) {
		this.serviceBill = serviceBill;
	}

}
