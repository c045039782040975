/*
 * Runs server-side queries through named iBATIS statements, each method packing its arguments into
 * a HashMap and returning the mapped list or single object cast to its type. Every statement
 * receives the current entity ID, either as the "entityId" map entry or as the sole parameter.
 * Day-range bounds are passed as epoch milliseconds, while the menu-time methods pass the business
 * date as a Date. Those menu-time methods depend on the injected ISystemDAO for the business date,
 * so setSystemDAO must have run before they are called.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.server.vo.ServiceBill;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.Printer;
import com.elnolin.eatery.view.bo.ReserveOrderView;
import com.elnolin.eatery.view.bo.SeatReserve;
import com.elnolin.eatery.vo.KindMenuDetail;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 服务器端查询Eatery服务的DAO
 * </p>
 */
@Repository
public class QueryDAOImpl extends AnnotationSqlMapClientDaoSupport implements
        IQueryDAO {

    /**
     * Source of the current business date for getCurrentMenuTime and getMenuTimes; it stays null
     * until Spring calls the required setter.
     */
    private ISystemDAO systemDAO;

    public QueryDAOImpl() {

    }

    @Autowired(required = true)
    public void setSystemDAO(ISystemDAO systemDAO) {
        this.systemDAO = systemDAO;
    }

    /**
     * 获取用户的所有折扣方案
     *
     * @param userId 用户id
     * @return 折扣方案{@link DiscountPlan}的列表
     */
    @Override
    public final List<DiscountPlan> getUserDiscountPlans(String userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.getUserDiscountPlans", map);
    }

    /**
     * 获取某餐单消费的明细单
     *
     * @param orderId 将要查询的餐单id
     * @return 该餐单消费的明细账单（服务器端）
     */
    @Override
    public final ServiceBill getServiceBillByOrderId(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("entityId", Platform.getEntityId());
        // The single mapped result is cast to ServiceBill, so the statement must map to that type.
        return (ServiceBill) getSqlMapClientTemplate().queryForObject("QueryService.getServiceBillByOrderId", map);
    }

    @Override
    public List<Member> getAllMemebers() {
        // Passes the entity ID itself as the statement parameter instead of a map.
        return getSqlMapClientTemplate().queryForList("QueryService.selectAllMember", Platform.getEntityId());
    }

    /**
     * 获取指定品分类下的品
     *
     * @param bookId   预订单ID
     * @param parentId 品分类的父节点ID
     * @param usage    小类的用途。（如果是套餐，就加入套餐的用途类型）
     * @return 品分类的列表
     */
    @Override
    public final List<KindMenuDetail> getKindBookMenuDetails(String bookId,
                                                             String parentId, Short usage) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bookId", bookId);
        map.put("parentId", parentId);
        // The usage value is sent under the key "isSelf", so the mapped statement reads it by that
        // name, not "usage".
        map.put("isSelf", usage);
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.getKindBookMenuDetailsByParentId",
                map);
    }

    /**
     * 获取指定品分类下的品
     *
     * @param parentId 品分类的父节点ID
     * @param usage    小类的用途。（如果是套餐，就加入套餐的用途类型）
     * @return 品分类的列表
     */
    @Override
    public final List<KindMenuDetail> getKindMenuDetailsByParentId(
            String parentId, Short usage) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("parentId", parentId);
        // As in getKindBookMenuDetails, usage travels under "isSelf", and this variant omits the
        // book ID.
        map.put("isSelf", usage);
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.getKindMenuDetailsByParentId",
                map);
    }

    @Override
    public List<Printer> getPrinters() {
        return getSqlMapClientTemplate().queryForList("QueryService.getPrinters", Platform.getEntityId());
    }

    /**
     * 根据餐桌ID或者包厢号获取预定单
     *
     * @param areaId    包厢ID，仅在未指定餐桌时按包厢查询
     * @param seatId    餐桌ID，查询餐桌对应的预定单
     * @param keyword   查询关键字(like)
     * @param isNowOnly <code>true</code>表示只限于当前时间前后半小时的预定，其他的为当天预定所有
     * @return 预定单{@link ReserveOrderView}的列表
     */
    @Override
    public final List<ReserveOrderView> queryReserveOrders(
            String areaId, String seatId, String keyword, Boolean isNowOnly) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A seat ID takes precedence: the area ID is sent only when no seat ID is given, e.g.
        // areaId "A1" with seatId "S5" sends only seatId, while "A1" with an empty seatId sends
        // only areaId.
        if (!StringUtil.isEmpty(areaId) && StringUtil.isEmpty(seatId)) {
            map.put("areaId", areaId);
        }
        if (!StringUtil.isEmpty(seatId)) {
            map.put("seatId", seatId);
        }
        if (!StringUtil.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Both branches set beginTime and endTime, so the query always gets a time window: either
        // now plus or minus half an hour, or the whole calendar day.
        if (isNowOnly) {
            // 当前时间前后半个小时
            long timeOffset = 1800000L;
            // 1800000 ms is 30 minutes; at 12:00 the window runs from 11:30 to 12:30, each bound
            // taken from its own currentTimeMillis call.
            map.put("beginTime", System.currentTimeMillis() - timeOffset);
            map.put("endTime", System.currentTimeMillis() + timeOffset);
        } else {
            // 取当天的
            Date now = new Date();
            // getZeroTime and getLastTime widen the current date to its first and last instants,
            // giving today's full range in milliseconds.
            map.put("beginTime", DateUtils.getZeroTime(now).getTime());
            map.put("endTime", DateUtils.getLastTime(now).getTime());
        }
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.queryReserverOrders", map);
    }

    /**
     * 获取指定条件下的预定单
     *
     * @param keyword     查询关键字(like)
     * @param beginTime   开始日期，如果不为null，则从该日零点开始
     * @param endTime     结束日期，如果不为null，则到该日最后时刻为止
     * @param status      查询状态
     * @param recordLimit 数量限制，大于0时生效
     * @return 预定单{@link ReserveVO}的列表
     */
    @Override
    public final List<ReserveVO> queryReserveVOs(String keyword, Date beginTime, Date endTime, Integer status,
                                                 Integer recordLimit) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!StringUtil.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (beginTime != null) {
            // Bounds are widened to whole days: a beginTime of 14:00 starts at that day's zero
            // time and an endTime moves to its day's last instant, so both dates are covered in
            // full; a null bound is left out of the map.
            map.put("beginTime", DateUtils.getZeroTime(beginTime).getTime());
        }
        if (endTime != null) {
            map.put("endTime", DateUtils.getLastTime(endTime).getTime());
        }
        // Status is always put, even when null.
        map.put("status", status);

        // Only a positive limit is sent; zero or a negative value leaves the key out.
        if (recordLimit > 0) {
            map.put("recordLimit", recordLimit);
        }
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.queryReserverVOs", map);
    }

    @Override
    public MenuTime getCurrentMenuTime() {
        Date bizDate = systemDAO.getCurrentBizDate();
        // getInstance starts at the current moment; e.g. at 13:45 the minute count below is
        // 13*60+45 = 825.
        Calendar calendar = Calendar.getInstance();
        // 当前时刻距零点的分钟数
        int time = calendar.get(Calendar.HOUR_OF_DAY) * 60
                + calendar.get(Calendar.MINUTE);
        // Must come after the minute count is read: setTime replaces the calendar's fields with
        // bizDate's, so reading the hour afterwards would give the business date's time instead of
        // now.
        calendar.setTime(bizDate);
        // Day of week of the business date, not of today, wrapped in percent signs; Calendar
        // counts Sunday as 1, so a Tuesday gives "%3%".
        String weekDay = "%"+calendar.get(Calendar.DAY_OF_WEEK)+"%";
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("date", bizDate);
        map.put("time", time);
        map.put("weekDay", weekDay);
        map.put("entityId", Platform.getEntityId());
        // The single mapped result is cast to MenuTime.
        return (MenuTime) getSqlMapClientTemplate().queryForObject("QueryService.getCurrentMenuTime", map);
    }

    /**
     * 获取当前营业日的所有时间段
     *
     * @return 当前门店的所有时间段{@link MenuTime}
     */
    @Override
    public List<MenuTime> getMenuTimes() {
        Date bizDate = systemDAO.getCurrentBizDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(bizDate);
        // Same weekday pattern as getCurrentMenuTime, but the map carries no time entry, only the
        // date, weekday and entity ID.
        String weekDay = "%"+calendar.get(Calendar.DAY_OF_WEEK)+"%";
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("date", bizDate);
        map.put("weekDay", weekDay);
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.getMenuTimes", map);
    }

    /**
     * 查询预定已支付的金额
     *
     * @param totalpayId 预订单ID
     * @return 预定已支付的金额
     */
    @Override
    public final Double getReservePayAmount(String totalpayId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("totalpayId", totalpayId);
        map.put("entityId", Platform.getEntityId());
        // The mapped result is cast to Double, so the statement must return a numeric amount of
        // that type.
        return (Double) getSqlMapClientTemplate().queryForObject("QueryService.getReservePayAmount", map);
    }

    /**
     * 获取门店当天所有的餐桌预定
     *
     * @return 餐桌预定{@link SeatReserve}的列表
     */
    @Override
    public final List<SeatReserve> getEntitySeatReserve() {
        // Uses the calendar day of the current moment, not the business date from systemDAO, to
        // build the start and end millisecond bounds.
        Date date = Calendar.getInstance().getTime();
        Long startTime = DateUtils.getZeroTime(date).getTime();
        Long endTime = DateUtils.getLastTime(date).getTime();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("QueryService.getSeatReserves", map);
    }

    /**
     * 根据包厢ID和制作方案获取档口ID
     *
     * @param areaId        包厢ID
     * @param producePlanId 制作方案ID
     * @return 档口ID
     */
    @Override
    public final String getPantryIdByAreaIdAndProducePlanId(String areaId,
                                                            String producePlanId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("areaId", areaId);
        map.put("producePlanId", producePlanId);
        map.put("entityId", Platform.getEntityId());
        @SuppressWarnings("unchecked")
        List<String> lists = getSqlMapClientTemplate().queryForList("QueryService.getPantryIdByAreaIdAndProducePlanId", map);
        // Only the first ID in the result list is returned; an empty or null list yields null.
        if (lists != null && !lists.isEmpty()) {
            return lists.iterator().next();
        }
        return null;
    }

}
