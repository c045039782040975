/*
 * Holds one shop's report figures on top of ReportBase in two matching sets: people count, fee,
 * discount fee, profit and invoice amount, and the same five under month-prefixed names. It also
 * holds the shop entity id, code and name. Every instance member is a plain getter or setter and
 * no value is derived here; the only other member is a shared NUMBER_FORMAT for rendering amounts.
 */
package com.elnolin.eatery.report.bo;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class R200003 extends ReportBase{

	
	private static final long serialVersionUID = 8762888435498889842L;
	
	
	/**
	 * Pattern #0.## prints at least one integer digit and at most two decimals, dropping trailing
	 * zeros. For example, 5.0 gives "5", 0.5 gives "0.5" and 1.239 rounds to "1.24".
	 */
	public static final NumberFormat NUMBER_FORMAT = new DecimalFormat("#0.##");
	
	private String shopentityid;
	
	private String shopcode;
	
	private String shopname;
	
	private Integer peoplecount;
	
	private Double fee;
	
	private Double discountfee;
	
	private Double profit;
	
	private Double invoice;
	
	/**
	 * The month-prefixed fields match the five fields above one for one in type; nothing in this
	 * class computes either set from the other.
	 */
	private Integer monthpeoplecount;
	
	private Double monthfee;
	
	private Double monthdiscountfee;
	
	private Double monthprofit;
	
	private Double monthinvoice;

	public String getShopentityid() {
		return shopentityid;
	}

	public void setShopentityid(String shopentityid) {
		this.shopentityid = shopentityid;
	}

	public String getShopcode() {
		return shopcode;
	}

	public void setShopcode(String shopcode) {
		this.shopcode = shopcode;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public Integer getPeoplecount() {
		return peoplecount;
	}

	public void setPeoplecount(Integer peoplecount) {
		this.peoplecount = peoplecount;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public Double getDiscountfee() {
		return discountfee;
	}

	public void setDiscountfee(Double discountfee) {
		this.discountfee = discountfee;
	}

	public Double getProfit() {
		return profit;
	}

	public void setProfit(Double profit) {
		this.profit = profit;
	}

	public Double getInvoice() {
		return invoice;
	}

	public void setInvoice(Double invoice) {
		this.invoice = invoice;
	}

	public Integer getMonthpeoplecount() {
		return monthpeoplecount;
	}

	public void setMonthpeoplecount(Integer monthpeoplecount) {
		this.monthpeoplecount = monthpeoplecount;
	}

	public Double getMonthfee() {
		return monthfee;
	}

	public void setMonthfee(Double monthfee) {
		this.monthfee = monthfee;
	}

	public Double getMonthdiscountfee() {
		return monthdiscountfee;
	}

	public void setMonthdiscountfee(Double monthdiscountfee) {
		this.monthdiscountfee = monthdiscountfee;
	}

	public Double getMonthprofit() {
		return monthprofit;
	}

	public void setMonthprofit(Double monthprofit) {
		this.monthprofit = monthprofit;
	}

	public Double getMonthinvoice() {
		return monthinvoice;
	}

	public void setMonthinvoice(Double monthinvoice) {
		this.monthinvoice = monthinvoice;
	}

	
	
}
