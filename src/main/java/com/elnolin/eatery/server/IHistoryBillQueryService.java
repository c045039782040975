package com.elnolin.eatery.server;

import com.elnolin.eatery.server.vo.HistoryBillQueryResult;

import java.io.IOException;

/**
 * 历史账单查询
 */
public interface IHistoryBillQueryService {

	/**
	 * 按单号查询历史账单：账单、结账人、订单及付款
	 *
	 * @param innerCode 单号
	 * @return 查询结果，找不到时账单为null
	 */
	HistoryBillQueryResult getService(String innerCode) throws IOException;
}
