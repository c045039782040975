/*
 * Adds nothing but a serial version id to its base class.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseSignBillDetail;

/**
 * 签单单据明细
 */
public class SignBillDetail extends BaseSignBillDetail {

    private static final long serialVersionUID = 1L;

}
