/*
 * Base for value objects carrying a serializable map of extra keyed values, marked @Printable,
 * that every subclass inherits and setExtra may replace.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractVO implements Serializable {

	private static final long serialVersionUID = 54848803686721671L;
	@Printable
	private Map<String, Object> extra = new HashMap<String, Object>();

	public Map<String, Object> getExtra() {
		return extra;
	}

	public void setExtra(Map<String, Object> extra) {
		this.extra = extra;
	}
}
