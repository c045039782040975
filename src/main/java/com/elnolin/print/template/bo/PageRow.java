/*
 * Models one row of a print page as a tree node, with a type, parent, level, sort order and end
 * flag. initDefault prepares a fresh element row, covertDemo fills a row from a demo row, and
 * covertSnap restores one from its snapshot. isSame then checks a row against that snapshot copy,
 * comparing exactly the fields covertSnap copies.
 */
package com.elnolin.print.template.bo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.tree.ITreeNode;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.print.template.bo.base.BasePageRow;

public class PageRow extends BasePageRow implements ITreeNode {

	private static final long serialVersionUID = 1L;

    /**
     * 页面行类型==行元素
     */
    public static final Integer ROWTYPE_ELEMENT = 1;
    
    /**
     * 页面行类型==行控件
     */
    public static final Integer ROWTYPE_CONTROL = 2;
    
    /**
     * 页面行类型==页面块
     */
    public static final Integer ROWTYPE_BLOCK = 3;
    
    /**
     * 页面行类型==分隔符
     */
    public static final Integer ROWTYPE_SPLIT = 4;

    /**
     * 页面行类型==logo控件
     */
    public static final Integer ROWTYPE_LOGO = 5;
    
    /**
     * 初始化默认数据项
     */
    public void initDefault(){
    	// Only type, end flag, parent id "0", level 1 and sort code 99999 are set; id, print page
    	// id, name and code keep their current values.
    	this.setRowType(ROWTYPE_ELEMENT);
    	this.setIsEnd(Base.FALSE);
    	this.setParentId("0");
    	this.setRowLevel(1);
    	this.setSortCode(99999);
    }
    
    /**
     * 由RowDemo变换为PageRow
     * 
     * @param rowDemo
     */
    public void covertDemo(RowDemo rowDemo){
    	// Id, print page id, parent id and code level are not copied from the demo row and keep
    	// whatever values this row already held.
    	this.setRowType(rowDemo.getRowType());
    	this.setRowTemplateId(rowDemo.getRowTemplateId());
    	this.setRowLevel(rowDemo.getRowLevel());
    	this.setName(rowDemo.getName());
    	this.setCode(rowDemo.getCode());
    	this.setSortCode(rowDemo.getSortCode());
    	this.setIsEnd(rowDemo.getIsEnd());
    }
    
    /**
     * 由RowSnapshot变换为PageRow
     * 
     * @param rowSnapshot
     */
    public void covertSnap(RowSnapshot rowSnapshot){
    	// Copies the eleven fields, id included, that RowSnapshot.covertSnap saves, so a row saved
    	// and restored this way keeps all of them.
    	this.setPrintPageId(rowSnapshot.getPrintPageId());
    	this.setRowType(rowSnapshot.getRowType());
    	this.setRowTemplateId(rowSnapshot.getRowTemplateId());
    	this.setParentId(rowSnapshot.getParentId());
    	this.setRowLevel(rowSnapshot.getRowLevel());
    	this.setName(rowSnapshot.getName());
    	this.setCode(rowSnapshot.getCode());
    	this.setSortCode(rowSnapshot.getSortCode());
    	this.setIsEnd(rowSnapshot.getIsEnd());
    	this.setCodeLevel(rowSnapshot.getCodeLevel());
    	this.setId(rowSnapshot.getId());
    }
    
    /**
     * 是否相同
     * 
     * @param pageRow
     * @return
     */
    public boolean isSame(PageRow pageRow) {
    	// Compares the same eleven fields that covertSnap copies and returns true only if every
    	// one matches; the id uses its own equals, the rest go through the StringUtil and
    	// NumberUtils helpers.
    	if (getId().equals(pageRow.getId())) {
    		if (StringUtil.isEquals(getPrintPageId(), pageRow.getPrintPageId())) {
    			if (NumberUtils.isEquals(getRowType(), pageRow.getRowType())) {
    				if (StringUtil.isEquals(getRowTemplateId(), pageRow.getRowTemplateId())) {
    					if (StringUtil.isEquals(getParentId(), pageRow.getParentId())) {
    						if (NumberUtils.isEquals(getRowLevel(), pageRow.getRowLevel())) {
    							if (StringUtil.isEquals(getName(), pageRow.getName())) {
    								if (StringUtil.isEquals(getCode(), pageRow.getCode())) {
    									if (NumberUtils.isEquals(getSortCode(), pageRow.getSortCode())) {
    										if (NumberUtils.isEquals(getIsEnd(), pageRow.getIsEnd())) {
    											if (NumberUtils.isEquals(getCodeLevel(), pageRow.getCodeLevel())) {
    												return true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

}
