/*
 * Plain node for tree selection and display, holding an id, a parent id, a name, an int prop, an
 * int state and a list of child TreeObjects. Fields start at their defaults, so a new node has
 * prop 0, state 0 and an empty, modifiable child list.
 */
package com.elnolin.eatery.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形选择/树形展示用的节点
 */
public class TreeObject {

	private String id;

	private String parentId;

	private String name;

	/**
	 * 附加属性（如是否包含）
	 */
	private int prop;

	/**
	 * 状态，0为正常
	 */
	private int state;

	/**
	 * 子节点，默认为空列表
	 */
	private List<TreeObject> children = new ArrayList<TreeObject>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProp() {
		return prop;
	}

	public void setProp(int prop) {
		this.prop = prop;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public List<TreeObject> getChildren() {
		return children;
	}

	/**
	 * Replaces the list outright; passing null makes getChildren return null.
	 */
	public void setChildren(List<TreeObject> children) {
		this.children = children;
	}
}
