/*
 * Declares seat and seat-order operations: creating normal, offline and guest-queue orders,
 * merging, cancelling, changing, urging and transferring, and reading or setting seat status.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.server.vo.OrderStatVO;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.protocol.bo.WaitSendRecord;

import java.util.List;

public interface ISeatService extends IKeepClass {

	/**
	 * Interface fields are implicitly public static final, so these are shared Short constants
	 * boxed from 1, 2 and 3.
	 */
	Short SHORT_ONE = 1;
	Short SHORT_TWO = 2;
	Short SHORT_THREE = 3;

	Order[] getSeatOrders(String seatId);

	Order creatOrder(Order orders, String staffId, Short type);

	Order createOfflineOrder(Order orders, String staffId, Short mealWay, String offlineData,
	                         String clientId);

	Order createGuestQueueOrder(String userId, Order orders, String clientId, Short mealWay);

	void mergeOrder(String parentOrderId, String childOrderId, String userId );

	void mergeSeatOrders(String[] seatIds, String operator);

	/**
	 * Cancel and change both take the order's Integer version alongside its id.
	 */
	void cancelOrder(String orderId, Integer version, String userId, String clientId);

	void changeOrder(String orderId, Integer version, String userId, String clientId);

	void updateOrder(Order order, String clientId);

	void urgeOrder(String orderId, String clientId);

	/**
	 * 催菜
	 * @param clientId
	 * @param orderId
	 */
	void urgeInstances(String[] clientId, String orderId);

	/**
	 * Target seats, old prices, new prices and versions arrive as separate arrays, with the
	 * operator and operator time as strings.
	 */
	void transInstances(String clientId, String[] targetSeats, Double[] oldPrices,
	                    Double[] newPrices, Integer[] versions, String operator, String operatorTime);

	List<OrderStatVO> getOrderStat(String clientId);

	SeatStatus getSeatStatus(String seatId);

	List<SeatStatus> getAllSeatStatus();

	void initSeatStatus();

	void cleanSeat(String seatId);

	void processSeatStatus(String seatId, Short status);

	List<WaitSendRecord> getWaitRecord();
}
