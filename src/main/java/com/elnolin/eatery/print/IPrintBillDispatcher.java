/*
 * Single-method contract that takes a whole batch of PrintBillEntry items at once.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.PrintBillEntry;

import java.util.List;

/**
 * 将打印任务项按打印点分组放入点打印单队列
 */
public interface IPrintBillDispatcher {

    void dispatch(List<PrintBillEntry> printBillEntries);
}
