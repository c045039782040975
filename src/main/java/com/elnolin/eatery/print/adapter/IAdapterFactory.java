package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.vo.HistoryBillQueryResult;

/**
 * 打印数据适配器工厂
 */
public interface IAdapterFactory {

    /**
     * 创建指定接口的适配器，数据经baseService读取
     */
    <T> T getAdapter(IBaseService baseService, Class<T> type);

    /**
     * 创建用于历史账单的适配器：订单、支付取自历史查询结果
     */
    <T> T getHistoryAdapter(IBaseService baseService, Class<T> type, HistoryBillQueryResult result);
}
