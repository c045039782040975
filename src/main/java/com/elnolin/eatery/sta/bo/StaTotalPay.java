package com.elnolin.eatery.sta.bo;

import com.elnolin.eatery.sta.bo.base.BaseStaTotalPay;

/**
 * @Description: TODO[饮食业信息系统 > 现金/其他统计数据表 ]
 * 
 */
@Deprecated
public class StaTotalPay extends BaseStaTotalPay {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
