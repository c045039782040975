/*
 * Holds three summed amounts (source, ratio and received) as plain stored Doubles. Each starts as
 * null rather than zero, so callers adding to them must set a value first.
 */
package com.elnolin.eatery.work.vo;

public class SumTotalPayVO {
	private Double sourceAmount;
	private Double ratioAmount;
	private Double recieveAmount;
	
	public Double getSourceAmount() {
		return sourceAmount;
	}
	public void setSourceAmount(Double sourceAmount) {
		this.sourceAmount = sourceAmount;
	}
	public Double getRatioAmount() {
		return ratioAmount;
	}
	public void setRatioAmount(Double ratioAmount) {
		this.ratioAmount = ratioAmount;
	}
	public Double getRecieveAmount() {
		return recieveAmount;
	}
	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}
	
}
