/*
 * Wraps one ITreeNode and forwards its id, parent id and name. It also holds a mutable list of
 * child TreeNode wrappers, which callers fill through addChild to build a tree.
 */
package com.elnolin.eatery.tree;

import com.elnolin.eatery.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点，包装一个ITreeNode
 */
public class TreeNode {

	private final ITreeNode node;

	private final List<TreeNode> children = new ArrayList<TreeNode>();

	public TreeNode(ITreeNode node) {
		this.node = node;
	}

	public String getId() {
		return node.getId();
	}

	public String getParentId() {
		return node.getParentId();
	}

	public String getName() {
		return node.getName();
	}

	public ITreeNode getNode() {
		return node;
	}

	/**
	 * Returns the live list, so changes made through it alter this node's children.
	 */
	public List<TreeNode> getChildren() {
		return children;
	}

	public void addChild(TreeNode child) {
		children.add(child);
	}

	/**
	 * 父节点为空或"0"时为根节点
	 */
	public boolean isRoot() {
		return StringUtil.isEmpty(getParentId()) || "0".equals(getParentId());
	}
}
