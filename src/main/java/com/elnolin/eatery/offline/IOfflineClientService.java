package com.elnolin.eatery.offline;

import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.offline.bo.SendResult;
import com.elnolin.eatery.work.bo.Instance;

import java.util.List;

/**
 * 离线点菜客户端(点菜设备)调用的服务
 */
public interface IOfflineClientService {

	/**
	 * 服务器当前时间
	 */
	long getCurrentTime();

	/**
	 * 座位是否已开单
	 */
	boolean isSeatOpen(String seatId);

	/**
	 * 发送离线点单
	 */
	SendResult sendInstances(String deviceId, String seatId, List<Instance> instances, String bookId,
	                         String menuTimeId, boolean override, boolean isWait, String loginName, String loginPassword,
	                         Integer peopleNum);

	/**
	 * 沽清的菜品
	 */
	List<MenuBalance> getMenuBalances();

	/**
	 * 已开单的座位
	 */
	List<String> getOpenSeatIds();

	/**
	 * 与sendInstances等效
	 */
	SendResult sendInstances2(String orderId, String deviceId, String seatId, List<Instance> instances,
	                          String bookId, String menuTimeId, boolean override, boolean isWait, String loginName,
	                          String loginPassword, Integer peopleNum);

	/**
	 * 同sendInstances，另可指定是否打印及整单备注
	 */
	SendResult sendInstances4(String orderId, String deviceId, String seatId, List<Instance> instances,
	                          String bookId, String menuTimeId, boolean override, boolean isWait, String loginName,
	                          String loginPassword, Integer peopleNum, boolean isPrint, String memo);
}
