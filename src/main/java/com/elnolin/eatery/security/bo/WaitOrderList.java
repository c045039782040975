/*
 * Extends BaseWaitOrderList and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseWaitOrderList;

public class WaitOrderList extends BaseWaitOrderList{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end WaitOrderList
