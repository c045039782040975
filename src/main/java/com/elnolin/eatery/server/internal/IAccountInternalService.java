/*
 * Declares lookup and refresh of the warning receivable amount for a total pay.
 */
package com.elnolin.eatery.server.internal;

public interface IAccountInternalService {

	/**
	 * 获取预警应收的消费总金额
	 */
	Double getPayAmount(String totalPayId);
	
	/**
	 * 刷新预警应收金额，如果预警应收金额为 0，则删除该单的预警应收数据
	 */
	void refreshPay(String totalPayId);
}
