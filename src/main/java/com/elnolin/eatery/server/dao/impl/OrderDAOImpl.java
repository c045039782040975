/*
 * Reads orders and ordered instances from OrderService statements, scoping the order queries to
 * the current entity and Order.STATUS_COMMON. Several public methods are thin aliases. The three
 * seat lookups all go through querySeatOrders, getOrders and getActiveOrders share
 * queryActiveOrders, and queryShopOrders forwards to queryAreaShopOrders.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.dao.IOrderDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.ShopOrder;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单与点单的查询
 */
@Repository
@SuppressWarnings("unchecked")
public class OrderDAOImpl extends AnnotationSqlMapClientDaoSupport implements IOrderDAO {

	@Override
	public List<Order> querySeatOrders(String seatId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("seatId", seatId);
		map.put("status", Order.STATUS_COMMON);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("OrderService.getSeatOrders", map);
	}

	@Override
	public List<Order> getOrdersBySeatId(String seatId) {
		// Alias of querySeatOrders, giving identical results.
		return querySeatOrders(seatId);
	}

	@Override
	public List<Order> findOpenOrdersBySeatId(String seatId) {
		return querySeatOrders(seatId);
	}

	@Override
	public List<Order> getOrders(String areaId) {
		// hasSeat false leaves the seat key out, so seatless orders are included.
		return queryActiveOrders(areaId, false);
	}

	@Override
	public List<Order> getActiveOrders(String areaId) {
		return queryActiveOrders(areaId, true);
	}

	private List<Order> queryActiveOrders(String areaId, boolean hasSeat) {
		Map<String, Object> map = new HashMap<String, Object>();
		// A null or empty area id leaves the area key out, so the query covers every area.
		if (!StringUtil.isEmpty(areaId)) {
			map.put("areaId", areaId);
		}
		if (hasSeat) {
			map.put("hasSeat", Boolean.TRUE);
		}
		map.put("status", Order.STATUS_COMMON);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("OrderService.getActiveOrders", map);
	}

	@Override
	public List<ShopOrder> queryShopOrders(Short shopStatus, Integer areaId) {
		// A null Integer area stays null and so drops the area filter; otherwise a value such as 5
		// becomes "5". No bill restriction is passed.
		return queryAreaShopOrders(areaId == null ? null : String.valueOf(areaId), shopStatus, null);
	}

	@Override
	public List<ShopOrder> queryAreaShopOrders(String areaId, Short shopStatus, Integer totalPayId) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (!StringUtil.isEmpty(areaId)) {
			map.put("areaId", areaId);
		}
		if (totalPayId != null) {
			// The bill id is passed as a String, and null omits the key. shopStatus is always put,
			// even when it is null.
			map.put("totalPayId", String.valueOf(totalPayId));
		}
		map.put("shopStatus", shopStatus);
		map.put("status", Order.STATUS_COMMON);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("OrderService.queryShopOrders", map);
	}

	@Override
	public List<Instance> queryInstances(String[] ids) {
		// For null or empty ids, returns a fresh empty list without touching the database.
		if (ids == null || ids.length == 0) {
			return new ArrayList<Instance>();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ids", ids);
		return getSqlMapClientTemplate().queryForList("OrderService.queryInstances", map);
	}

	@Override
	public List<Instance> getInstancesByOrderId(String orderId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", orderId);
		// Only the order id is passed; no entity or status key is added.
		return getSqlMapClientTemplate().queryForList("OrderService.getInstancesByOrderId", map);
	}
}
