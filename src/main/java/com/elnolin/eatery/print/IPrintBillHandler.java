package com.elnolin.eatery.print;

import com.elnolin.eatery.work.bo.PrintBill;

/**
 * 打印单数据处理器
 */
public interface IPrintBillHandler extends IDataHandler<PrintBill> {

}
