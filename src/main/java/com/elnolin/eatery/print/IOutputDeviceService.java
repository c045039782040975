package com.elnolin.eatery.print;

import com.elnolin.eatery.produce.bo.Printer;

/**
 * 输出设备查询
 */
public interface IOutputDeviceService {

    /**
     * 实体的有效打印机，entityId为空时查询全部
     */
    Iterable<Printer> findPrinters(String entityId);

    /**
     * 替换打印机，没有时返回空
     */
    Printer findPreferredPrinter(Printer printer);

    /**
     * 备用打印机，没有时返回空
     */
    Printer findFallbackPrinter(Printer printer);
}
