package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseOfflineBill;

/**
 * 离线订单
 * 
 *
 */
public class OfflineBill extends BaseOfflineBill {
}
