/*
 * Area that a production-plan printer applies to, with all fields inherited from its base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseProducePlanPrinterArea;

/**
 * 出品方案打印机适用区域
 */
public class ProducePlanPrinterArea extends BaseProducePlanPrinterArea {

    private static final long serialVersionUID = 1L;

}
