/*
 * Organization object that implements ITreeNode so it can be passed wherever a tree node is
 * expected. It adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseOrganization;
import com.elnolin.eatery.tree.ITreeNode;

public class Organization extends BaseOrganization implements ITreeNode{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end Organization
