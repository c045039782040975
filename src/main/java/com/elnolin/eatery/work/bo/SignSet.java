/*
 * Adds nothing but a serial version id to its base class.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseSignSet;

/**
 * 签单设定
 */
public class SignSet extends BaseSignSet {

    private static final long serialVersionUID = 1L;
}
