package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.work.bo.PointPrintBill;

/**
 * 查询有效的点打印单
 */
public class PointPrintBillQueryCallable extends AbstractQueryCallable<PointPrintBill> {

}
