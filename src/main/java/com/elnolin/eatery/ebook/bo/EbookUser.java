/*
 * Concrete e-book user entity over BaseEbookUser, also typed as IRegister, adding no members.
 */
package com.elnolin.eatery.ebook.bo;

import com.elnolin.bo.IRegister;
import com.elnolin.eatery.ebook.bo.base.BaseEbookUser;

public class EbookUser extends BaseEbookUser implements IRegister{
	
	private static final long serialVersionUID = 1L;
	
}
