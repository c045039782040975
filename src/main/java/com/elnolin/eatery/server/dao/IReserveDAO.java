package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.reserve.vo.ReserveVO;

import java.util.List;

/**
 * 
 * 预订单相关查询
 */
public interface IReserveDAO {

	/**
	 * 根据时间和餐桌查找预定单
	 * 
	 * @param startTime
	 *            开始区间
	 * @param endTime
	 *            结束区间
	 * @param seatIds
	 *            餐桌Ids
	 * @param excludeReserveId
	 *            排除的预定单ID
	 * @return 预定单的列表
	 */
	List<ReserveVO> queryReserveByTimeAndSeats(Long startTime, Long endTime, String[] seatIds, String excludeReserveId);
}
