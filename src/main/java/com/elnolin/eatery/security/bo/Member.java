/*
 * Member object that extends BaseMember, implements IKeepClassMember and adds only a
 * serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.security.bo.base.BaseMember;

public class Member extends BaseMember implements IKeepClassMember{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end Member
