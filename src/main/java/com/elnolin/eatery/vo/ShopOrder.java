/*
 * An Order subtype that can be built from an existing Order by copying its bean properties.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.Order;

import org.springframework.beans.BeanUtils;

/**
 * 店内订单（字段同 Order）
 */
public class ShopOrder extends Order implements IKeepClassMember {

	private static final long serialVersionUID = 1L;

	public ShopOrder() {
	}

	/**
	 * 复制订单的全部属性
	 */
	public ShopOrder(Order order) {
		// Spring BeanUtils copies each property that has a getter on the source and a setter here.
		// Nested objects are shared with the source, not cloned.
		BeanUtils.copyProperties(order, this);
	}
}
