/*
 * Contract for a tree node identified by id, linked to its parent through parentId, and carrying a
 * name.
 */
package com.elnolin.eatery.tree;

public interface ITreeNode {

	public String getId();

	public String getParentId();

	public String getName();

	public void setId(String id);

	public void setParentId(String parentId);

	public void setName(String name);
}
