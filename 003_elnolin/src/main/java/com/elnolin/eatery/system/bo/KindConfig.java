/*
 * Config category that acts as a tree node and is always a root: its parent id is always null, and
 * setting one does nothing.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseKindConfig;
import com.elnolin.eatery.tree.ITreeNode;

public class KindConfig extends BaseKindConfig implements ITreeNode {
	private static final long serialVersionUID = 1L;

	// 配置分类没有上级节点
	public String getParentId() {
		return null;
	}

	public void setParentId(String parentId) {
	}

}
