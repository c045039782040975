/*
 * Abstract entity for the PDASYNCHISTORY table that declares no columns, only its table name
 * constant.
 */
package com.elnolin.pda.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * PDA同步历史
 * @对象功能:PdaSyncHistory对象
 */
public abstract class BasePdaSyncHistory extends BaseDiff {

	public BasePdaSyncHistory() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "PDASYNCHISTORY";


}
