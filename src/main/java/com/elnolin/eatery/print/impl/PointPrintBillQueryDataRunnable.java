/*
 * Binds the polling base class to point print bills by returning three collaborators: the injected
 * query callable that loads them, the point print bill handler that receives them, and the
 * comparator used to order them. The callable and handler come from Spring field injection or from
 * the setters below, and a setter call replaces whatever was injected.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IDataHandler;
import com.elnolin.eatery.print.IPointPrintBillHandler;
import com.elnolin.eatery.work.bo.PointPrintBill;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 点打印单轮询：每次 run 查询一遍有效的点打印单，按订单、时间排序后交给点打印单处理器。
 * 启动时查询一遍，之后由定时任务调用 run。
 */
public class PointPrintBillQueryDataRunnable extends AbstractQueryDataRunnable<PointPrintBill> {

    @Autowired(required = true)
    private PointPrintBillQueryCallable callable;

    @Autowired(required = true)
    private IPointPrintBillHandler handler;

    /**
     * An anonymous subclass with no overrides, so the ordering is exactly what BaseComparator
     * defines.
     */
    private final Comparator<PointPrintBill> comparator = new BaseComparator<PointPrintBill>() {
    };

    @Override
    @SuppressWarnings("unchecked")
    protected Callable<List<PointPrintBill>> getCallable() {
        // Hands the injected PointPrintBillQueryCallable to the base class as its query.
        return callable;
    }

    @Override
    public IDataHandler<PointPrintBill> getDataHandler() {
        return handler;
    }

    @Override
    public Comparator<PointPrintBill> getComparator() {
        return comparator;
    }

    public void setCallable(PointPrintBillQueryCallable callable) {
        this.callable = callable;
    }

    public void setHandler(IPointPrintBillHandler handler) {
        this.handler = handler;
    }
}
