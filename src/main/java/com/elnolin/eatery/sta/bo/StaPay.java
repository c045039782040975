package com.elnolin.eatery.sta.bo;

import com.elnolin.eatery.sta.bo.base.BaseStaPay;

/**
 * @Description: TODO[饮食业信息系统 > 支付方式统计数据 ]
 * 
 */
@Deprecated
public class StaPay extends BaseStaPay {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
