/*
 * Holds a saved copy of an element, filled field by field from a live Element.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BaseElementSnapshot;

public class ElementSnapshot extends BaseElementSnapshot {

	private static final long serialVersionUID = 1L;

	/**
	 * Copies the same nineteen fields, id included, that Element.covertSnap reads back and
	 * Element.isSame compares, so an element saved and restored this way can be checked for
	 * changes.
	 */
	public void covertSnap(Element element){
		this.setPrintPageId(element.getPrintPageId());
    	this.setElementId(element.getElementId());
    	this.setPageRowId(element.getPageRowId());
    	this.setName(element.getName());
    	this.setCode(element.getCode());
    	this.setElementType(element.getElementType());
    	this.setSortCode(element.getSortCode());
    	this.setWidth(element.getWidth());
    	this.setFontMode(element.getFontMode());
    	this.setFontName(element.getFontName());
    	this.setFontSize(element.getFontSize());
    	this.setFontType(element.getFontType());
    	this.setFontColor(element.getFontColor());
    	this.setFontAlign(element.getFontAlign());
    	this.setPrefix(element.getPrefix());
    	this.setPostfix(element.getPostfix());
    	this.setDataType(element.getDataType());
    	this.setDataFormat(element.getDataFormat());
    	this.setId(element.getId());
	}
}
