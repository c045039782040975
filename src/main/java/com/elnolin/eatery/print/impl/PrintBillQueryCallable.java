package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.work.bo.PrintBill;

/**
 * 查询有效的打印单
 */
public class PrintBillQueryCallable extends AbstractQueryCallable<PrintBill> {

}
