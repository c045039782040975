package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BasePrintPageSnapshot;

/**
 * Serializable subclass that adds nothing to its base print page snapshot class.
 */
public class PrintPageSnapshot extends BasePrintPageSnapshot {

	private static final long serialVersionUID = 1L;

}
