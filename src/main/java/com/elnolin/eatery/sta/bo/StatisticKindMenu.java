package com.elnolin.eatery.sta.bo;

import com.elnolin.eatery.sta.bo.base.BaseStatisticKindMenu;

/**
 * @Description: TODO[饮食业信息系统 > 点菜、套餐统计菜品分类 ]
 * 
 */
@Deprecated
public class StatisticKindMenu extends BaseStatisticKindMenu {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
