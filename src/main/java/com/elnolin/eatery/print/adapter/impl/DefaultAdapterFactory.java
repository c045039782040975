/*
 * Creates adapters by interface. A static table maps each adapter interface to its implementation
 * class, which is instantiated reflectively on every request. Each new adapter is wired with the
 * caller's data service, this factory and the injected dish comparator. History requests go
 * through the same creation path.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.print.IInstanceComparator;
import com.elnolin.eatery.print.adapter.IAdapterFactory;
import com.elnolin.eatery.print.adapter.IBackStatisticsAdapter;
import com.elnolin.eatery.print.adapter.IBillDetailAdapter;
import com.elnolin.eatery.print.adapter.IInstanceAdapter;
import com.elnolin.eatery.print.adapter.IOrderAdapter;
import com.elnolin.eatery.print.adapter.IPayAdapter;
import com.elnolin.eatery.print.adapter.IShiftDetailAdapter;
import com.elnolin.eatery.print.adapter.IStatisticsAdapter;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.vo.HistoryBillQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 按接口创建适配器，每次调用创建新实例
 */
public class DefaultAdapterFactory implements IAdapterFactory {

    /**
     * Keys are the interfaces that callers pass to getAdapter. An interface absent from this table
     * makes getAdapter throw, so a new adapter must be registered in the static block.
     */
    private static final Map<Class<?>, Class<? extends AbstractAdapter<?>>> ADAPTERS =
            new HashMap<Class<?>, Class<? extends AbstractAdapter<?>>>();

    static {
        ADAPTERS.put(IInstanceAdapter.class, InstanceAdapter.class);
        ADAPTERS.put(IOrderAdapter.class, OrderAdapter.class);
        ADAPTERS.put(IPayAdapter.class, PayAdapter.class);
        ADAPTERS.put(IBillDetailAdapter.class, BillDetailAdapter.class);
        ADAPTERS.put(IShiftDetailAdapter.class, ShiftDetailAdapter.class);
        ADAPTERS.put(IStatisticsAdapter.class, StatisticsAdapter.class);
        ADAPTERS.put(IBackStatisticsAdapter.class, BackStatisticsAdapter.class);
    }

    @Autowired(required = true)
    private IInstanceComparator instanceComparator;

    /**
     * An interface without an adapter throws IllegalArgumentException.
     */
    @Override
    public <T> T getAdapter(IBaseService baseService, Class<T> type) {
        Class<? extends AbstractAdapter<?>> adapterClass = ADAPTERS.get(type);
        if (adapterClass == null) {
            throw new IllegalArgumentException("No adapter for " + type.getName());
        }
        AbstractAdapter<?> adapter;
        try {
            // Each implementation needs an accessible no-argument constructor; instantiation
            // failures are rethrown unchecked as IllegalStateException.
            adapter = adapterClass.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        adapter.setBaseService(baseService);
        // Passing this factory lets an adapter request nested adapters, which, as in
        // BillDetailAdapter, receive the same data service.
        adapter.setAdapterFactory(this);
        adapter.setComparator(instanceComparator);
        // type.cast throws ClassCastException if the registered class does not implement the
        // requested interface.
        return type.cast(adapter);
    }

    /**
     * The history orders and pays are handed to adapt by the caller, so the same adapters serve;
     * their related rows are read through baseService.
     */
    @Override
    public <T> T getHistoryAdapter(IBaseService baseService, Class<T> type, HistoryBillQueryResult result) {
        return getAdapter(baseService, type);
    }

    public void setInstanceComparator(IInstanceComparator instanceComparator) {
        this.instanceComparator = instanceComparator;
    }
}
