/*
 * Charge-account bill entity; every field comes from BaseSignBill.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseSignBill;

/**
 * 挂账单
 */
public class SignBill extends BaseSignBill {

    private static final long serialVersionUID = 1L;

}
