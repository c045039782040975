/*
 * Reservation view object that adds display and linked data to the Reserve business object: a sale
 * name, a reservation order id, and lists of seats, reservation instances and reservation-seat
 * links. Each added member is a plain getter and setter pair whose field stays null until set. The
 * seat name accessors are overridden only to pass through to the superclass.
 */
package com.elnolin.eatery.reserve.vo;

import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveSeat;
import com.elnolin.eatery.work.bo.Seat;

import java.util.List;

public class ReserveVO extends Reserve
{

	/**
	 * 种子
	 */
	private static final long serialVersionUID = -3400170972797929838L;

	private String saleName;

	private String reserveOrderId;

	/**
	 * Seat objects, kept apart from reserveSeats, which holds the ReserveSeat link records.
	 */
	private List<Seat> seats;

	/**
	 * Reservation instances tied to this reservation, filled by whoever builds the view.
	 */
	private List<ReserveInstance> instances;

	private List<ReserveSeat> reserveSeats;//预定表关联的座位对象

	public String getSaleName()
	{
		return saleName;
	}

	public void setSaleName(String saleName)
	{
		this.saleName = saleName;
	}

	/**
	 * Keeps the seat name in the inherited field, so JSON and Hessian carry one seatName.
	 */
	@Override
	public String getSeatName()
	{
		return super.getSeatName();
	}

	/**
	 * Writes through to the inherited field, so the getter above reads back the same value.
	 */
	@Override
	public void setSeatName(String seatName)
	{
		super.setSeatName(seatName);
	}

	public List<Seat> getSeats()
	{
		return seats;
	}

	public void setSeats(List<Seat> seats)
	{
		this.seats = seats;
	}

	public List<ReserveInstance> getInstances()
	{
		return instances;
	}

	public void setInstances(List<ReserveInstance> instances)
	{
		this.instances = instances;
	}

	public String getReserveOrderId()
	{
		return reserveOrderId;
	}

	public void setReserveOrderId(String reserveOrderId)
	{
		this.reserveOrderId = reserveOrderId;
	}

	public List<ReserveSeat> getReserveSeats() {
		return reserveSeats;
	}

	public void setReserveSeats(List<ReserveSeat> reserveSeats) {
		this.reserveSeats = reserveSeats;
	}
}
