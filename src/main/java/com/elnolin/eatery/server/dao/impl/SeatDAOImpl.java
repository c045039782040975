/*
 * Fetches the records still waiting to be sent, using a SeatService statement that takes no
 * parameters.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.server.dao.ISeatDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.protocol.bo.WaitSendRecord;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 座位相关查询
 */
@Repository
@SuppressWarnings("unchecked")
public class SeatDAOImpl extends AnnotationSqlMapClientDaoSupport implements ISeatDAO {

	@Override
	public List<WaitSendRecord> getWaitRecord() {
		// No entity id is passed, unlike most of the other DAOs here.
		return getSqlMapClientTemplate().queryForList("SeatService.getWaitRecord");
	}
}
