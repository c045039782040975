/*
 * Payment method extended with its detail items; convertVO copies the base KindPay properties, and
 * the detail items are set separately.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.pay.bo.KindPay;

import org.springframework.beans.BeanUtils;

/**
 * 支付方式及其支付明细项
 */
public class KindPayVO extends KindPay implements IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private KindPayDetailVO[] kindPayDetailVOs;

	/**
	 * 复制支付方式的全部属性
	 */
	public void convertVO(KindPay kindPay) {
		// A shallow property copy; kindPayDetailVOs is not a KindPay property and keeps its value.
		BeanUtils.copyProperties(kindPay, this);
	}

	public KindPayDetailVO[] getKindPayDetailVOs() {
		return kindPayDetailVOs;
	}

	public void setKindPayDetailVOs(KindPayDetailVO[] kindPayDetailVOs) {
		this.kindPayDetailVOs = kindPayDetailVOs;
	}
}
