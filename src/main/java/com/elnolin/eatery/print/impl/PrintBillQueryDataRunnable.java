/*
 * Binds the polling base class to print bills by returning the injected query callable, the print
 * bill handler that receives each polled batch, and a comparator for ordering them. The setters
 * below replace the injected callable or handler.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IDataHandler;
import com.elnolin.eatery.print.IPrintBillHandler;
import com.elnolin.eatery.work.bo.PrintBill;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 打印单轮询：每次 run 查询一遍有效的打印单，按订单、时间排序后交给打印单处理器。
 * 启动时查询一遍，之后由定时任务调用 run。
 */
public class PrintBillQueryDataRunnable extends AbstractQueryDataRunnable<PrintBill> {

    @Autowired(required = true)
    private PrintBillQueryCallable callable;

    @Autowired(required = true)
    private IPrintBillHandler handler;

    /**
     * An anonymous subclass with no overrides, so the ordering is exactly BaseComparator's.
     */
    private final Comparator<PrintBill> comparator = new BaseComparator<PrintBill>() {
    };

    @Override
    @SuppressWarnings("unchecked")
    protected Callable<List<PrintBill>> getCallable() {
        return callable;
    }

    @Override
    public IDataHandler<PrintBill> getDataHandler() {
        return handler;
    }

    @Override
    public Comparator<PrintBill> getComparator() {
        return comparator;
    }

    public void setCallable(PrintBillQueryCallable callable) {
        this.callable = callable;
    }

    public void setHandler(IPrintBillHandler handler) {
        this.handler = handler;
    }
}
