/*
 * Callback that receives a failed PointPrintBillEntry together with an error message.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.PointPrintBillEntry;

/**
 * 点打印单生成文件出错时的处理
 */
public interface IPointPrintBillErrorHandler {

    void handle(PointPrintBillEntry entry, String message);
}
