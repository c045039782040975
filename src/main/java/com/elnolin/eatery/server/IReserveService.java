package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.view.bo.ReserveOrderView;
import com.elnolin.eatery.view.bo.SeatReserve;

import java.util.List;

/**
 * 
 * 预定Service
 */
public interface IReserveService extends IKeepClass {
	/**
	 * 获取预定VO
	 * @param	entityId 实体Id
	 * @param	resultType 结果类型
	 * @param	type 类型
	 * @param	reserveStatus 预定表状态
	 * @param	seatStatus 座位状态
	 * @return	给客户端的VO对象
	 */
	List<ReserveVO> getReserveVOs(String entityId, String maxVersion, String resultType, String type ,Integer reserveStatus ,Integer seatStatus);

	/**
	 * 获取预定关联实例
	 * @param	orderId 订单Id
	 * @return 预订关联的实例
	 */
	List<ReserveInstance> getReserveInstances(String orderId);

	/**
	 * 保存预定
	 * @param   transReserve 被转换的预订
	 * @param   repeatArray  需要添加的预定信息
	 * @return  无返回值
	 */
	void saveReserve(Reserve transReserve, String[] repeatArray);

	/**
	 * 更新预定
	 * @param   transReserve 被转换的预订
	 * @param   repeatArray  需要添加的预定信息
	 * @return  无返回值
	 */
	void updateReserve(Reserve transReserve, String[] repeatArray);

	/**
	 * 更新预定状态
	 * @param reserverId 预定外键
	 * @param seatStatus 座位状态
	 * @param reserverStatus 预订状态
	 */
	void updateReserveStatus(String reserverId, Short seatStatus, Short reserverStatus);

	/**
	 * 更新预定口味
	 * @param reserverId 预定实体
	 * @param tasetIds   预定口味外键
	 */
	void updateReserveTaste(String reserverId ,String tasetIds);

	/**
	 * 更新预定实例
	 * @param orderId 预定外键
	 * @param instances 预定实例
	 */
	void saveReserveInstances(String orderId ,ReserveInstance[] instances);

	/**
	 * 查询预定订单
	 * @param startDate 开始时间
	 * @param startIndex 开始位置
	 * @param endIndex 截至位置
	 * @param isUnFinish 是否未结束
	 * @return 预定订单列表
	 */
	List<ReserveOrderView> queryReserverOrders(String startDate, String startIndex, String endIndex, Boolean isUnFinish);

	/**
	 * 获取预定实体
	 * @param entityId 预定外键
	 * @return 返回预定实体
	 */
	Reserve getReserve(String entityId);

	/**
	 * 获取预定订单
	 * @param orderId 预定外键
	 * @return 返回预定订单
	 */
	ReserveOrder getReserveOrder(String orderId);

	/**
	 * 获取预定实体
	 * @param reserverId 预定外键
	 * @return 返回预定座位
	 */
	List<SeatReserve> getEntitySeatReserve(String reserverId);

	/**
	 * 
	 * @param reserve 预定实例
	 */
	String checkReserve(Reserve reserve, String[] tasetCodes);

	/**
	 * 获取导出文件
	 * @param clientId 品牌Id
	 * @param startDate 预约开始时间
	 * @return 下载文件的路径
	 */
	String getExportFileUrl(String clientId, String queryType, String startDate, String startIndex, Integer reserveType,Integer endIndex);
}
