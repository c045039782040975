/*
 * Concrete notification entity that adds only a serial version to its base class.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseNotification;

/**
 * 通知
 */
public class Notification extends BaseNotification {

    private static final long serialVersionUID = 1L;

}
