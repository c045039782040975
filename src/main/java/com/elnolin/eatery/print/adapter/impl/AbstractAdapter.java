/*
 * Base for the print adapters. DefaultAdapterFactory creates each subclass instance and sets the
 * data service, itself as factory, and the dish comparator before handing the instance out.
 * Subclasses reach these values through the getters, for example to obtain a nested adapter from
 * the same factory.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.print.IInstanceComparator;
import com.elnolin.eatery.print.adapter.IAdapterFactory;
import com.elnolin.eatery.server.IBaseService;

/**
 * 适配器基类，由适配器工厂创建并设置数据服务、工厂与菜品排序器
 *
 * @param <T> 适配结果类型
 */
public abstract class AbstractAdapter<T> {

    private IBaseService baseService;

    private IAdapterFactory adapterFactory;

    private IInstanceComparator comparator;

    /**
     * 适配输入，不支持的输入返回空或空数组
     */
    public abstract Object adapt(Object input);

    public IBaseService getBaseService() {
        return baseService;
    }

    public void setBaseService(IBaseService baseService) {
        this.baseService = baseService;
    }

    public IAdapterFactory getAdapterFactory() {
        return adapterFactory;
    }

    /**
     * Lets a subclass build nested adapters, as BillDetailAdapter does for its pays.
     */
    public void setAdapterFactory(IAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public IInstanceComparator getComparator() {
        return comparator;
    }

    public void setComparator(IInstanceComparator comparator) {
        this.comparator = comparator;
    }
}
