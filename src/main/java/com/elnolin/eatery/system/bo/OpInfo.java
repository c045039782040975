/*
 * Operation flow record that adds numeric kind codes and action codes on top of BaseOpInfo, all
 * held as boxed Short constants.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseOpInfo;

/**
 * 操作流
 * 
 *
 */
public class OpInfo extends BaseOpInfo {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Kind codes group the actions below. KIND_UNKNOWN is 11, the same value as
	 * ACTION_INSTANCE_EDIT_NUM, so kind and action codes must never be compared with each other.
	 */
	public static final Short KIND_INSTANCE = (short)1;
	public static final Short KIND_ORDER = (short)2;
	public static final Short KIND_ACCOUNT = (short)3;
	public static final Short KIND_RATIO = (short)4;
	public static final Short KIND_CHECK = (short)5;
	public static final Short KIND_UNKNOWN = (short)11;
	
	/**
	 * Action codes are grouped by tens: 11-12 instance edits, 20-24 order actions, 30-39 account
	 * and printing, 41-45 ratio. Being boxed Short, they should be compared with equals, since ==
	 * on Short compares references.
	 */
	public static final Short ACTION_INSTANCE_EDIT_NUM = (short)11;
	public static final Short ACTION_INSTANCE_EDIT_PRICE = (short)12;
	
	/**
	 * Order actions run from 20 for creation to 24 for a seat change, with no gaps.
	 */
	public static final Short ACTION_CREATE_ORDER = (short)20;
	public static final Short ACTION_ORDER_MERGE = (short)21;
	public static final Short ACTION_ORDER_CANCEL = (short)22;
	public static final Short ACTION_ORDER_TRANCE = (short)23;
	public static final Short ACTION_ORDER_CHANGESEAT = (short)24;
	
	public static final Short ACTION_ACCOUNT_END = (short)30;
	public static final Short ACTION_ACCOUNT_EDIT = (short)31;
	public static final Short ACTION_ACCOUNT_CANCEL = (short)32;
	public static final Short ACTION_ACCOUNT_PRINT_FILANCE = (short)33;
	public static final Short ACTION_ACCOUNT_PRINT_CUSTOMER = (short)34;
	/**
	 * Account invoice printing takes 39, after the history and plain print codes 35 to 38, so the
	 * account codes 30-34 and 39 do not form one contiguous range.
	 */
	public static final Short ACTION_ACCOUNT_PRINT_INVOICE=(short)39;
	
	/**
	 * History print codes 35 and 36 and plain print codes 37 and 38 share the thirties with the
	 * account actions.
	 */
	public static final Short ACTION_HISTORY_PRINT_FILANCE = (short)35;
	public static final Short ACTION_HISTORY_PRINT_CUSTOMER = (short)36;
	
	public static final Short ACTION_PRINT_FILANCE = (short)37;
	public static final Short ACTION_PRINT_CUSTOMER = (short)38;
	
	/**
	 * Ratio actions start at 41; no code uses 40.
	 */
	public static final Short ACTION_RATIO_ALL = (short)41;
	public static final Short ACTION_RATIO_PART = (short)42;
	public static final Short ACTION_RATIO_DISCOUNT_PLAN = (short)43;
	public static final Short ACTION_RATIO_CARD = (short)44;
	public static final Short ACTION_RATIO_KIND = (short)45;
	
}
