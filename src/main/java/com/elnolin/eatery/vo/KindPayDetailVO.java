/*
 * Payment detail item extended with its options array; convertVO fills the inherited fields from a
 * KindPayDetail, and the options are set separately.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.pay.bo.KindPayDetail;
import com.elnolin.eatery.pay.bo.KindPayDetailOption;

import org.springframework.beans.BeanUtils;

/**
 * 支付明细项及其选项
 */
public class KindPayDetailVO extends KindPayDetail implements IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private KindPayDetailOption[] kindPayDetailOptions;

	/**
	 * 复制支付明细项的全部属性
	 */
	public void convertVO(KindPayDetail kindPayDetail) {
		// Spring BeanUtils copies each property readable on the source and writable here;
		// kindPayDetailOptions is not a KindPayDetail property, so it is left untouched, and the
		// copy is shallow.
		BeanUtils.copyProperties(kindPayDetail, this);
	}

	public KindPayDetailOption[] getKindPayDetailOptions() {
		return kindPayDetailOptions;
	}

	public void setKindPayDetailOptions(KindPayDetailOption[] kindPayDetailOptions) {
		this.kindPayDetailOptions = kindPayDetailOptions;
	}
}
