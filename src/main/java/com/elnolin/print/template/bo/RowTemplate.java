/*
 * Row template usable as a tree node, adding nothing to its base class.
 */
package com.elnolin.print.template.bo;

import com.elnolin.eatery.tree.ITreeNode;
import com.elnolin.print.template.bo.base.BaseRowTemplate;

public class RowTemplate extends BaseRowTemplate implements ITreeNode {

	private static final long serialVersionUID = 1L;
}
