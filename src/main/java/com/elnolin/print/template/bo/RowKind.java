/*
 * Serializable subclass that adds nothing beyond its base row-kind class.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BaseRowKind;

/**
 * <p>
 * 打印页制单类型关联表
 * </p>
 * 
 */
public class RowKind extends BaseRowKind {

	private static final long serialVersionUID = -1976029513019339437L;

}
