/*
 * Serializable subclass that adds nothing to its base data-format option class.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BaseDataFormatOption;

public class DataFormatOption extends BaseDataFormatOption {

	private static final long serialVersionUID = 1L;

}
