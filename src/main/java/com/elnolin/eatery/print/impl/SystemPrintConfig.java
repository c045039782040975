/*
 * Holds the global print settings in one instance that Spring obtains through the static factory
 * method and then fills through the setters. The fields are volatile, so a value set on one thread
 * is seen by the printing threads without locking. Each setting is read and written on its own,
 * with no update that changes several together.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.ISystemPrintConfig;

/**
 * 系统打印配置，全局唯一。Spring中以 factory-method="getSystemPrintConfig" 取得并设置属性。
 */
public final class SystemPrintConfig implements ISystemPrintConfig {

    /**
     * Created eagerly when the class loads, so getSystemPrintConfig always returns this same
     * object.
     */
    private static final SystemPrintConfig INSTANCE = new SystemPrintConfig();

    /**
     * These defaults apply until Spring sets a value: sort by kind, zero for both cash drawer
     * settings, and no menu balance printing.
     */
    private volatile SortStyle sortStyle = SortStyle.KIND;

    private volatile int printAccountOpenCashDrawer = 0;

    private volatile int printFinanceOpenCashDrawer = 0;

    private volatile boolean printMenuBalance = false;

    private volatile boolean printMenuBalanceAfterName = false;

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private SystemPrintConfig() {
    }

    public static SystemPrintConfig getSystemPrintConfig() {
        return INSTANCE;
    }

    @Override
    public SortStyle getSortStyle() {
        return sortStyle;
    }

    public void setSortStyle(SortStyle sortStyle) {
        this.sortStyle = sortStyle;
    }

    @Override
    public int getPrintAccountOpenCashDrawer() {
        return printAccountOpenCashDrawer;
    }

    public void setPrintAccountOpenCashDrawer(int printAccountOpenCashDrawer) {
        this.printAccountOpenCashDrawer = printAccountOpenCashDrawer;
    }

    @Override
    public int getPrintFinanceOpenCashDrawer() {
        return printFinanceOpenCashDrawer;
    }

    public void setPrintFinanceOpenCashDrawer(int printFinanceOpenCashDrawer) {
        this.printFinanceOpenCashDrawer = printFinanceOpenCashDrawer;
    }

    @Override
    public boolean getPrintMenuBalance() {
        return printMenuBalance;
    }

    public void setPrintMenuBalance(boolean printMenuBalance) {
        this.printMenuBalance = printMenuBalance;
    }

    @Override
    public boolean getPrintMenuBalanceAfterName() {
        return printMenuBalanceAfterName;
    }

    public void setPrintMenuBalanceAfterName(boolean printMenuBalanceAfterName) {
        this.printMenuBalanceAfterName = printMenuBalanceAfterName;
    }
}
