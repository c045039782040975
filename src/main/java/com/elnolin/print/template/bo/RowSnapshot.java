/*
 * Saved copy of a page row, usable as a tree node, filled from a live PageRow.
 */
package com.elnolin.print.template.bo;

import com.elnolin.eatery.tree.ITreeNode;
import com.elnolin.print.template.bo.base.BaseRowSnapshot;

public class RowSnapshot extends BaseRowSnapshot implements ITreeNode {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Copies the eleven fields, id included, that PageRow.covertSnap reads back and PageRow.isSame
	 * compares.
	 */
	public void covertSnap(PageRow pageRow){
		this.setId(pageRow.getId());
		this.setPrintPageId(pageRow.getPrintPageId());
		this.setRowType(pageRow.getRowType());
		this.setRowTemplateId(pageRow.getRowTemplateId());
		this.setParentId(pageRow.getParentId());
		this.setRowLevel(pageRow.getRowLevel());
		this.setName(pageRow.getName());
		this.setCode(pageRow.getCode());
		this.setSortCode(pageRow.getSortCode());
		this.setIsEnd(pageRow.getIsEnd());
		this.setCodeLevel(pageRow.getCodeLevel());
	}
}
