/*
 * Builds parameter maps for the AreaService statements that report seat open status, today's seat
 * bookings and order statistics, each scoped to the current entity from Platform.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.server.dao.IAreaDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.server.vo.OrderStatVO;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.SeatPcVO;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 区域、座位状态的统计
 */
@Repository
@SuppressWarnings("unchecked")
public class AreaDAOImpl extends AnnotationSqlMapClientDaoSupport implements IAreaDAO {

	@Override
	public List<SeatPcVO> getSeatOpenStatus() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("status", Order.STATUS_COMMON);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("AreaService.getSeatOpenStatus", map);
	}

	@Override
	public List<SeatPcVO> getSeatBookingStatus() {
		Date now = new Date();
		Map<String, Object> map = new HashMap<String, Object>();
		// The window runs from the zero time to the last time of today's date, both as epoch
		// milliseconds, so only STATUS_INIT reservations that fall on the current day are matched.
		map.put("startTime", DateUtils.getZeroTime(now).getTime());
		map.put("endTime", DateUtils.getLastTime(now).getTime());
		map.put("status", ReserveOrder.STATUS_INIT);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("AreaService.getSeatBookingStatus", map);
	}

	@Override
	public List<OrderStatVO> getOrderStat(String areaId, Short isPublic) {
		Map<String, Object> map = new HashMap<String, Object>();
		// A null isPublic chooses the seatless branch and ignores areaId entirely. Otherwise the
		// area key is set only for a non-empty id other than "-1". For example, a non-null
		// isPublic with areaId "-1" gives a map holding only status, cancelStatus and entityId.
		if (isPublic == null) {
			map.put("seatless", Boolean.TRUE);
		} else if (!StringUtil.isEmpty(areaId) && !"-1".equals(areaId)) {
			map.put("areaId", areaId);
		}
		map.put("status", Order.STATUS_COMMON);
		map.put("cancelStatus", Instance.STATUS_CANCEL);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("AreaService.getOrderStat", map);
	}
}
