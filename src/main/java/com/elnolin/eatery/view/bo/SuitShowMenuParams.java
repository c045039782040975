/*
 * ShowMenuParams variant that also filters by a suit flag.
 */
package com.elnolin.eatery.view.bo;

/**
 * 菜品分页查询条件，另可按是否套菜过滤
 */
public class SuitShowMenuParams extends ShowMenuParams {

	private static final long serialVersionUID = 1L;

	/**
	 * 是否套菜，为null时不限
	 */
	private Short isSuit;

	/**
	 * Leaves every condition, including isSuit, null.
	 */
	public SuitShowMenuParams() {
	}

	/**
	 * 复制params的条件及分页
	 */
	public SuitShowMenuParams(ShowMenuParams params, Short isSuit) {
		// Each inherited field is copied by hand, so a field added to ShowMenuParams must be added
		// here too; a null params throws NullPointerException.
		setKindMenuId(params.getKindMenuId());
		setFirst(params.getFirst());
		setEnd(params.getEnd());
		setMaxCount(params.getMaxCount());
		this.isSuit = isSuit;
	}

	public Short getIsSuit() {
		return isSuit;
	}

	public void setIsSuit(Short isSuit) {
		this.isSuit = isSuit;
	}
}
