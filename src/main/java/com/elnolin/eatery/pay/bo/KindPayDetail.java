/*
 * Describes one input button under a payment kind, together with its KindPayDetailOption choices.
 * The Short mode constants are the values for inputMode, and changeEntity remaps kindPayId to
 * another entity through SyncShopIDUtil.convert.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.pay.bo.base.BaseKindPayDetail;
import com.elnolin.eatery.utils.SyncShopIDUtil;

import java.util.List;

public class KindPayDetail extends BaseKindPayDetail implements IChangeEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 输入交费方式
	 */
	public static final Short INPUT_MODE = 0;

	/**
	 * 选项交费方式
	 */
	public static final Short SELECT_MODE = 1;

	/**
	 * 两者都有方式
	 */
	public static final Short BOTH_MODE = 2;

	private List<KindPayDetailOption> options;

	public List<KindPayDetailOption> getOptions() {
		return options;
	}

	public void setOptions(List<KindPayDetailOption> options) {
		this.options = options;
	}

	@Override
    public void changeEntity(String entityId) {
        this.setKindPayId(SyncShopIDUtil.convert(getKindPayId(), entityId));
    }

}
