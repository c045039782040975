/*
 * Abstract entity for the PDAINFO table that declares only its table name.
 */
package com.elnolin.pda.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * PDA信息
 * @对象功能:PdaInfo对象
 */
public abstract class BasePdaInfo extends BaseDiff {

	public BasePdaInfo() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "PDAINFO";


}
