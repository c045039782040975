/*
 * Serializable subclass that adds nothing to its base element demo class.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BaseElementDemo;

public class ElementDemo extends BaseElementDemo {

	private static final long serialVersionUID = 1L;

}
