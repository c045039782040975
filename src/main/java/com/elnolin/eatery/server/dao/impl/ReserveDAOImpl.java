/*
 * Queries reservations by start and end time bounds and an array of seat IDs while naming one
 * reservation to exclude, passing all four values in a map to the
 * ReserveService.queryReserveByTimeAndSeats statement and casting the list it returns.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.server.dao.IReserveDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ReserveDAOImpl extends AnnotationSqlMapClientDaoSupport implements IReserveDAO {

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
    @Override
    @SuppressWarnings("unchecked")
	public final List<ReserveVO> queryReserveByTimeAndSeats(Long startTime, Long endTime, String[] seatIds,
                                                            String excludeReserveId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The seat ID array is put in the map as is, including when null or empty.
        map.put("seatIds", seatIds);
        // The excluded ID is sent under the key "reserveId", so that is the name the mapped
        // statement sees, not "excludeReserveId".
        map.put("reserveId", excludeReserveId);

        return (List<ReserveVO>) getSqlMapClientTemplate().queryForList("ReserveService.queryReserveByTimeAndSeats",
                map);
    }

}
