package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.PrintBillEntry;
import com.elnolin.eatery.work.bo.PrintBill;

/**
 * 打印单检查
 */
public interface IPrintBillVerifyHandler extends IVerifyHandler<PrintBill, PrintBillEntry> {

}
