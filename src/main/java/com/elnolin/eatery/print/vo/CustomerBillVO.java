/*
 * Customer bill print data: a ratio flag and value, operation time, orders, service bill, shop
 * detail and print count.
 */
package com.elnolin.eatery.print.vo;

import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.vo.ServiceBillVO;

import java.io.Serializable;
import java.util.Date;

public class CustomerBillVO extends ShopPrintVO implements Serializable {

	private static final long serialVersionUID = 5823201066727021609L;

	@Printable
	private boolean hasRatio;

	/**
	 * Defaults to the creation time of this object, so a time is present even if setOperateDate is
	 * never called.
	 */
	@Printable
	private Date operateDate = new Date();

	@Printable
	private Double ratio;

	private OrderVO[] orders;

	private ServiceBillVO serviceBill;

	private ShopDetail shopDetail;

	private int printTimes;// 打印次数

	public Date getOperateDate() {
		return operateDate;
	}

	public OrderVO[] getOrders() {
		return orders;
	}

	/**
	 * Marked on the getter because the printTimes field has no annotation; ratio is marked on both
	 * field and getter.
	 */
	@Printable
	public int getPrintTimes() {
		return printTimes;
	}

	@Printable
	public Double getRatio() {
		return ratio;
	}

	public ServiceBillVO getServiceBill() {
		return serviceBill;
	}

	public ShopDetail getShopDetail() {
		return shopDetail;
	}

	public boolean isHasRatio() {
		return hasRatio;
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

	public void setPrintTimes(int printTimes) {
		this.printTimes = printTimes;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public void setServiceBill(ServiceBillVO serviceBill) {
		this.serviceBill = serviceBill;
	}

	public void setShopDetail(ShopDetail shopDetail) {
		this.shopDetail = shopDetail;
	}

}
