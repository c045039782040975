package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseKindPageTemplate;
import com.elnolin.eatery.tree.ITreeNode;

/**
 * @Description: TODO[饮食业信息系统 > 菜单模板类型 ]
 * 
 */
public class KindPageTemplate extends BaseKindPageTemplate implements ITreeNode {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
