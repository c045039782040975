/*
 * Extends Seat with running totals for that seat's bills. Call init first to zero the sums and
 * counters, then pass each bill to addOrderBillShowVO. That method skips bills for other seats,
 * appends the rest to orderBillShowVOs, adds their people, amounts and fees into the totals and
 * recomputes perAmount. The flags are read from this state: getIsMulti from the list, getIsRatio
 * from ratioCount, and isOpen is set only by a bill in common status.
 */
package com.elnolin.eatery.work.vo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.ArrayList;
import java.util.List;

public class SeatAccountVO extends Seat {

	private static final long serialVersionUID = 2095862288776010650L;

	/**
	 * This value is overwritten, not summed: it holds the people count of the most recently added
	 * bill whose status is TotalPay.STATUS_COMMON, while totalPeople sums every added bill.
	 */
	private int peopleCount;
	/**
	 * 总人数
	 */
	private int  totalPeople;
	/**
	 * 实收总额
	 */
	private Double recieveAmount;
	/*折后金额*/
	private Double resultAmount;
	/*打折金额*/
	private Double ratioAmount;
	/*抹零*/
	private Double zeroAmount;
	/**
	 * 服务费
	 */
	private Double serviceFee;
	/**
	 * 低消费
	 */
	private Double lowFee;
	/**
	 * 人均消费
	 */
	private Double perAmount;
	
	/**
	 * Counts added bills with a ratio below 100; getIsRatio turns any count above zero into
	 * Base.TRUE.
	 */
	private int ratioCount;
	
	private Short isWarn;
	private Short isOpen;		
	
	private List<OrderBillShowVO> orderBillShowVOs;
	
	/**
	 * Resets the numeric totals to zero but leaves orderBillShowVOs, isOpen and isWarn untouched,
	 * so calling it again keeps earlier bills in the list while their sums restart.
	 */
	public void init(){
		zeroAmount = 0d;
		resultAmount = 0d;
		ratioAmount=0d;
		recieveAmount = 0d;
		peopleCount = 0;
		totalPeople=0;
		ratioCount=0;
		lowFee=0d;
		serviceFee=0d;
		perAmount=0d;
	}
	
	public int getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(int peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Short getIsWarn() {
		return isWarn;
	}

	public void setIsWarn(Short isWarn) {
		this.isWarn = isWarn;
	}

	public List<OrderBillShowVO> getOrderBillShowVOs() {
		return orderBillShowVOs;
	}

	public void setOrderBillShowVOs(List<OrderBillShowVO> orderBillShowVOs) {
		this.orderBillShowVOs = orderBillShowVOs;
	}

	/**
	 * Returns Base.TRUE as soon as the list holds one bill, and Base.FALSE when it is null or
	 * empty.
	 */
	public Short getIsMulti(){
		return orderBillShowVOs!=null&&orderBillShowVOs.size()>0?Base.TRUE:Base.FALSE;
	}
	
	public void addOrderBillShowVO(OrderBillShowVO orderBillShowVO){
		// A bill whose seatId differs from this seat's ID is dropped without changing any total.
		if(!getId().equals(orderBillShowVO.getSeatId()))return;
		if(orderBillShowVOs==null){
			orderBillShowVOs = new ArrayList<OrderBillShowVO>();
		}
		orderBillShowVOs.add(orderBillShowVO);
		totalPeople += orderBillShowVO.getPeopleCount();
		if(orderBillShowVO.getRatio()<100){
			ratioCount++;
		}
		if(orderBillShowVO.getStatus().equals(TotalPay.STATUS_COMMON)){
			//设置餐位开台
			isOpen = Base.TRUE;
			setPeopleCount(orderBillShowVO.getPeopleCount());
		}
		recieveAmount = NumberUtils.add(recieveAmount,orderBillShowVO.getRecieveAmount());
		resultAmount = NumberUtils.add(resultAmount,orderBillShowVO.getResultAmount());
		// Adds each bill's result amount minus its received amount: a result of 98.6 with 98
		// received adds about 0.6.
		zeroAmount = NumberUtils.add(zeroAmount,orderBillShowVO.getResultAmount()-orderBillShowVO.getRecieveAmount());
		// Adds source minus discount: a source of 120 with a discountAmount of 100 adds 20.
		ratioAmount = NumberUtils.add(ratioAmount, orderBillShowVO.getSourceAmount()-orderBillShowVO.getDiscountAmount());
		lowFee = NumberUtils.add(lowFee,orderBillShowVO.getLowFee());
		serviceFee = NumberUtils.add(serviceFee,orderBillShowVO.getServiceFee());
		// Recomputed from the running totals on each call: 300 over 6 people gives 50. With no
		// people, it is set to 0.
		perAmount = totalPeople>0?recieveAmount/totalPeople:0d;
	}
	

	public Short getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(Short isOpen) {
		this.isOpen = isOpen;
	}

	public int getTotalPeople() {
		return totalPeople;
	}

	public void setTotalPeople(int totalPeople) {
		this.totalPeople = totalPeople;
	}

	public int getRatioCount() {
		return ratioCount;
	}

	public void setRatioCount(int ratioCount) {
		this.ratioCount = ratioCount;
	}
	
	public Short getIsRatio(){
		return ratioCount>0?Base.TRUE:Base.FALSE;
	}

	public Double getResultAmount() {
		return resultAmount;
	}

	public void setResultAmount(Double resultAmount) {
		this.resultAmount = resultAmount;
	}

	public Double getRatioAmount() {
		return ratioAmount;
	}

	public void setRatioAmount(Double ratioAmount) {
		this.ratioAmount = ratioAmount;
	}

	public Double getZeroAmount() {
		return zeroAmount;
	}

	public void setZeroAmount(Double zeroAmount) {
		this.zeroAmount = zeroAmount;
	}

	public Double getLowFee() {
		return lowFee;
	}

	public void setLowFee(Double lowFee) {
		this.lowFee = lowFee;
	}

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public Double getPerAmount() {
		return perAmount;
	}

	public void setPerAmount(Double perAmount) {
		this.perAmount = perAmount;
	}
	
}
