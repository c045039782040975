/*
 * Bill type that a production-plan printer applies to; all fields are inherited from its base
 * class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseProducePlanPrinterKind;

/**
 * 出品方案打印机适用单据类型
 */
public class ProducePlanPrinterKind extends BaseProducePlanPrinterKind {

    private static final long serialVersionUID = 1L;

}
