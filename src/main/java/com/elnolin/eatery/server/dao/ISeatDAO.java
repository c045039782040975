package com.elnolin.eatery.server.dao;

import com.elnolin.protocol.bo.WaitSendRecord;

import java.util.List;

/**
 * 座位相关查询
 */
public interface ISeatDAO {

	/**
	 * 尚未发送到云端的数据记录
	 */
	List<WaitSendRecord> getWaitRecord();
}
