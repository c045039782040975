/*
 * Declares offline ordering operations for tablets. They save an offline batch, replace a suit
 * instance with its child instances, and read back orders, normal instances, seat statuses and
 * instance details.
 */
package com.elnolin.eatery.server;

import com.elnolin.eatery.vo.OffLineResult;
import com.elnolin.eatery.vo.OffLineVO;
import com.elnolin.eatery.vo.SeatPcVO;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import java.util.List;

/**
 * 离线点菜(iPad)
 */
public interface IOfflineService {

	/**
	 * The flag is a boxed Boolean, so callers can pass null as well as true or false.
	 */
	OffLineResult saveOffLineVO(OffLineVO offLineVO, Boolean flag);

	/**
	 * Takes the suit instance and its child instances together and returns one resulting Instance.
	 */
	Instance changeOffLineSuit(Instance instance, Instance[] childInstances, String opUserId);

	List<Order> getAllOrder();

	List<Instance> getNormalInstances(String orderId);

	SeatPcVO[] getOfflineSeatStatus();

	List<Instance> getInstanceDetails(String instanceId, String workerId);
}
