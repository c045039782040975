/*
 * Concrete e-book entity, adding no members to BaseEBook.
 */
package com.elnolin.eatery.ebook.bo;

import com.elnolin.eatery.ebook.bo.base.BaseEBook;

public class EBook extends BaseEBook {
	
	private static final long serialVersionUID = 1L;
	
}
