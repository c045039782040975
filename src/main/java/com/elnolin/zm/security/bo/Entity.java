/*
 * Concrete BaseEntity record that also carries the IKeepClassMember marker interface.
 */
package com.elnolin.zm.security.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.zm.security.bo.base.BaseEntity;

public class Entity extends BaseEntity implements IKeepClassMember
{
	private static final long serialVersionUID = 1L;
}
