/*
 * Serializable pair of a menu name and a serving count, filled through setters after the
 * no-argument constructor runs.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class BookMenuVO implements Serializable {
	private static final long serialVersionUID = 3378906305292142753L;
	
	/**
	 * 菜单名
	 */
	private String bookName;
	
	/**
	 * 上菜数
	 */
	private Integer menuNum;
	
	
	public String getBookName() {
		return bookName;
	}


	public void setBookName(String bookName) {
		this.bookName = bookName;
	}


	public Integer getMenuNum() {
		return menuNum;
	}


	public void setMenuNum(Integer menuNum) {
		this.menuNum = menuNum;
	}


	public BookMenuVO() {
		super();
	}
	
	
	
}
