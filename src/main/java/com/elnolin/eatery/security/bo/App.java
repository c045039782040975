/*
 * Extends BaseApp and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseApp;

public class App extends BaseApp{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end App
