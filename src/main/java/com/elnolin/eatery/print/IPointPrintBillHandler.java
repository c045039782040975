package com.elnolin.eatery.print;

import com.elnolin.eatery.work.bo.PointPrintBill;

/**
 * 点打印单数据处理器
 */
public interface IPointPrintBillHandler extends IDataHandler<PointPrintBill> {

}
