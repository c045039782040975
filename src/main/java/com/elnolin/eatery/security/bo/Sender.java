/*
 * Concrete delivery-person business object that inherits its table name and state from BaseSender
 * without adding any.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseSender;

/**
 * 送餐员
 */
public class Sender extends BaseSender {
	private static final long serialVersionUID = 1L;
}
