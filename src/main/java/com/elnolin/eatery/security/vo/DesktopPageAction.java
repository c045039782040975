/*
 * Extends Action with a desktop id and a page number, so one action object can name a desktop and
 * the page it targets.
 */
package com.elnolin.eatery.security.vo;

import com.elnolin.eatery.security.bo.Action;

public class DesktopPageAction extends Action {

	private static final long serialVersionUID = -3421209367035833223L;

	private String desktopId;

	/**
	 * Starts at 0, so getPage returns 0 rather than null until a caller sets another value.
	 */
	private Integer page = 0;

	public String getDesktopId() {
		return desktopId;
	}

	public void setDesktopId(String desktopId) {
		this.desktopId = desktopId;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

}
