/*
 * Menu page query limited to one reservation order, adding bookId to the inherited category and
 * paging conditions.
 */
package com.elnolin.eatery.view.bo;

/**
 * 预订单菜品的分页查询条件
 */
public class BookShowMenuParams extends ShowMenuParams {

	private static final long serialVersionUID = 1L;

	/**
	 * 预订单ID
	 */
	private String bookId;

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
}
