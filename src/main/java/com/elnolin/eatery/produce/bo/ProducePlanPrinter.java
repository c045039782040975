/*
 * Printer bound to a production plan. On top of its base fields it carries the printer's name for
 * display, which a caller must fill through the setter.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseProducePlanPrinter;

/**
 * 出品方案绑定的打印机
 */
public class ProducePlanPrinter extends BaseProducePlanPrinter {

    private static final long serialVersionUID = 1L;

    //打印机名称(由printerId对应的打印机带出,不存储)
    private String printerName;

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }
}
