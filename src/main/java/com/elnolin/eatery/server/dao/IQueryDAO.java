package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.server.vo.ServiceBill;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.view.bo.Printer;
import com.elnolin.eatery.view.bo.ReserveOrderView;
import com.elnolin.eatery.view.bo.SeatReserve;
import com.elnolin.eatery.vo.KindMenuDetail;

import java.util.Date;
import java.util.List;

/**
 * 
 * 服务器端查询Eatery服务的DAO
 */
public interface IQueryDAO {

	/**
	 * 获取用户的所有折扣方案
	 * 
	 * @param userId
	 *            用户id
	 * @return 折扣方案{@link DiscountPlan}的列表
	 */
	List<DiscountPlan> getUserDiscountPlans(String userId);

	/**
	 * 获取某餐单消费的明细单
	 * 
	 * @param orderId
	 *            将要查询的餐单id
	 * @return 该餐单消费的明细账单（服务器端）
	 */
	ServiceBill getServiceBillByOrderId(String orderId);

	/**
	 * 
	 * @return 获取所有的会员
	 */
	List<Member> getAllMemebers();

	/**
	 * 
	 * 获取指定品分类下的品
	 * 
	 * @param bookId
	 *            预订单ID
	 * @param parentId
	 *            品分类的父节点ID
	 * @param usage
	 *            小类的用途。（如果是套餐，就加入套餐的用途类型）
	 * @return 品分类的列表
	 */
	List<KindMenuDetail> getKindBookMenuDetails(String bookId, String parentId, Short usage);

	/**
	 * 
	 * 获取指定品分类下的品
	 * 
	 * @param parentId
	 *            品分类的父节点ID
	 * @param usage
	 *            小类的用途。（如果是套餐，就加入套餐的用途类型）
	 * @return 品分类的列表
	 */
	List<KindMenuDetail> getKindMenuDetailsByParentId(String parentId, Short usage);

	/**
	 * 获取打印机列表
	 * 
	 * @return {@link Printer}的列表
	 */
	List<Printer> getPrinters();

	/**
	 * 根据餐桌ID或者包厢号获取预定单
	 * 
	 * @param areaId
	 *            包厢ID，仅在未指定餐桌时按包厢查询
	 * @param seatId
	 *            餐桌ID，查询餐桌对应的预定单
	 * @param keyword
	 *            查询关键字(like)
	 * 
	 * @param isNowOnly
	 *            <code>true</code>表示只限于当前时间前后半小时的预定，其他的为当天预定所有
	 * @return 预定单{@link ReserveOrderView}的列表
	 */
	List<ReserveOrderView> queryReserveOrders(String areaId, String seatId, String keyword, Boolean isNowOnly);

	/**
	 * 依照其他输入参数查找预约单。
	 * 
	 * @param keyword
	 *            查询关键字(like)
	 * @param beginTime
	 *            开始日期，如果不为null，则从该日零点开始
	 * @param endTime
	 *            结束日期，如果不为null，则到该日最后时刻为止
	 * @param status
	 *            查询状态
	 * @param recordLimit
	 *            数量限制，大于0时生效
	 * @return 预定单{@link ReserveVO}的列表
	 */
	List<ReserveVO> queryReserveVOs(String keyword, Date beginTime, Date endTime, Integer status, Integer recordLimit);

	/**
	 * 获取当前营业日的所有时间段
	 * 
	 * @return 当前门店的所有时间段{@link MenuTime}
	 */
	List<MenuTime> getMenuTimes();

	/**
	 * 获取当前时间所在的时间段
	 */
	MenuTime getCurrentMenuTime();

	/**
	 * 查询预定已支付的金额
	 * 
	 * @param totalpayId
	 *            预订单ID
	 * 
	 * @return 预定已支付的金额
	 */
	Double getReservePayAmount(String totalpayId);

	/**
	 * 获取当天所有的餐桌预定
	 * 
	 * @return 餐桌预定{@link SeatReserve}的列表
	 */
	public List<SeatReserve> getEntitySeatReserve();

	/**
	 * 
	 * 根据包厢ID和制作方案获取档口ID
	 * 
	 * @param areaId
	 *            包厢ID
	 * @param producePlanId
	 *            制作方案ID
	 * @return 档口ID
	 */
	String getPantryIdByAreaIdAndProducePlanId(String areaId, String producePlanId);
}
