/*
 * Demo row usable as a tree node; PageRow.covertDemo copies its fields into a page row.
 */
package com.elnolin.print.template.bo;

import com.elnolin.eatery.tree.ITreeNode;
import com.elnolin.print.template.bo.base.BaseRowDemo;

public class RowDemo extends BaseRowDemo implements ITreeNode {

	private static final long serialVersionUID = 1L;

}
