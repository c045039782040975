package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.server.vo.OrderStatVO;
import com.elnolin.eatery.vo.SeatPcVO;

import java.util.List;

/**
 * 区域、座位状态的统计
 */
public interface IAreaDAO {

	/**
	 * 各座位进行中的订单数和人数
	 */
	List<SeatPcVO> getSeatOpenStatus();

	/**
	 * 各座位当天的预订数
	 */
	List<SeatPcVO> getSeatBookingStatus();

	/**
	 * 按区域统计进行中的订单
	 *
	 * @param areaId 区域，为空或"-1"时不限；"-2"为无座位的订单
	 * @param isPublic 为空时只统计无座位的订单
	 */
	List<OrderStatVO> getOrderStat(String areaId, Short isPublic);
}
