/*
 * Adds nothing but a serial version id to its base class.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseSignFlow;

/**
 * 签单流水
 */
public class SignFlow extends BaseSignFlow {

    private static final long serialVersionUID = 1L;

}
