package com.elnolin.eatery.print;

import com.elnolin.eatery.work.bo.PrintBill;

/**
 * 打印单出错处理
 */
public interface IPrintBillErrorHandler extends IErrorHandler<PrintBill> {

}
