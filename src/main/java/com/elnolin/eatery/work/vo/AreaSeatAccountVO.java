/*
 * Pairs an area entity with the seat account views that belong to it; the setter keeps the given
 * list reference rather than a copy.
 */
package com.elnolin.eatery.work.vo;

import com.elnolin.eatery.work.bo.Area;

import java.util.List;

/**
 * 区域和账扇集合对象
 *
 */
public class AreaSeatAccountVO  extends Area{
	
	private static final long serialVersionUID = 4178931570136913061L;
	
	private List<SeatAccountVO> seatAccountVOs;

	public List<SeatAccountVO> getSeatAccountVOs() {
		return seatAccountVOs;
	}

	public void setSeatAccountVOs(List<SeatAccountVO> seatAccountVOs) {
		this.seatAccountVOs = seatAccountVOs;
	}

}
