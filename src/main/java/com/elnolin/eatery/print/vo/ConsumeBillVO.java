/*
 * Data for a member-card consumption receipt: amount, remaining balance, time, card number and
 * type, customer name, shop and print count.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.util.Date;

/**
 *消费小票
 * 
 */
public class ConsumeBillVO extends PrintVO implements Serializable {

	private static final long serialVersionUID = 9217960249886913771L;

	private int printTimes;

	/**
	 * 消费金额
	 */
	@Printable
	private Double consume;

	/**
	 * 卡余额
	 */
	@Printable
	private Double balance;

	/**
	 * 交易时间
	 */
	@Printable
	private Date consumeTime;

	/**
	 * 会员卡号
	 */
	@Printable
	private String cardNo;
	
	/**
	 * 会员卡类型
	 */
	@Printable
	private String cardType;

	/**
	 * 会员名字
	 */
	@Printable
	private String customerName;

	/**
	 * 店铺
	 */
	@Printable
	private String shop;

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public Double getBalance() {
		return balance;
	}

	public String getCardNo() {
		return cardNo;
	}

	public Double getConsume() {
		return consume;
	}

	public String getShop() {
		return shop;
	}

	public Date getConsumeTime() {
		return consumeTime;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setConsume(Double consume) {
		this.consume = consume;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	/**
	 * Stores the given Date reference, so later changes to that Date object show up here.
	 */
	public void setConsumeTime(Date consumeTime) {
		this.consumeTime = consumeTime;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	@Printable
	public int getPrintTimes() {
		return printTimes;
	}

	public void setPrintTimes(int printTimes) {
		this.printTimes = printTimes;
	}

	
}
