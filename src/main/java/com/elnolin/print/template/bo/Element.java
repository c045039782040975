/*
 * Models one printable element of a page row and turns it into output text. getRowCode wraps the
 * element's code in a c tag whose options encode alignment, font scaling, width and data format.
 * getRowContent renders the display name padded to a column width, with variable names wrapped in
 * red markup. The convert methods fill an element from a row, selection, demo or snapshot object.
 * covertSnap and isSame cover the same nineteen fields, so an element can be checked against its
 * snapshot copy.
 */
package com.elnolin.print.template.bo;

import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.print.template.bo.base.BaseElement;

public class Element extends BaseElement {

	private static final long serialVersionUID = 1L;

    //元素类型为：固定值
    public static final Integer ELEMENTTYPE_FIX = 1;
    
    //元素类型为：变量值
    public static final Integer ELEMENTTYPE_VAR = 2;

    //字体模式为：普通
    public static final Integer FONTMODE_NORMAL = 1;
    
    //字体模式为 ：宽倍
    public static final Integer FONTMODE_DOUBLE_WIDTH = 2;
    
    //字体模式为：高倍
    public static final Integer FONTMODE_DOUBLE_HEIGHT = 3;
    
    //字体模式为：宽高倍
    public static final Integer FONTMODE_DOUBLE_ALL = 4;

    //左对齐模式
    public static final Short FONTALIGN_LEFT = 0;
    
    //居中模式
    public static final Short FONTALIGN_CENTER = 1;
    
    //右对齐模式
    public static final Short FONTALIGN_RIGHT = 2;
    
    //最大长度
    public static final Integer WIDTH_AUTO = -1;
    
    /**
     * 行编码定义
     * 
     * @return
     */
    public String getRowCode(){
    	// Each option is appended as a colon-separated suffix inside the opening tag; e.g.
    	// centered, double width, width 12, no data format, prefix "¥" and code "amount" give
    	// "<c:ac:w2:p12>¥amount</c>".
    	StringBuffer sb = new StringBuffer().append("<c");
    	if (getFontAlign().equals(FONTALIGN_CENTER)) {
			sb.append(":ac");
		} else if (getFontAlign().equals(FONTALIGN_LEFT)){
			sb.append(":al");
		} else if (getFontAlign().equals(FONTALIGN_RIGHT)){
			sb.append(":ar");
		}
    	
    	// Normal font mode, and any value other than the three scaled modes, adds no option.
    	if (getFontMode().equals(FONTMODE_DOUBLE_WIDTH)) {
			sb.append(":w2");
		} else if (getFontMode().equals(FONTMODE_DOUBLE_HEIGHT)) {
			sb.append(":h2");
		}else if (getFontMode().equals(FONTMODE_DOUBLE_ALL)){
			sb.append(":w2h2");
		}
    	
    	// WIDTH_AUTO (-1) is written as p0; any other width is written as its number.
    	if (getWidth().equals(WIDTH_AUTO)) {
			sb.append(":p0");
		} else {
			sb.append(":p").append(getWidth());
		}
    	
    	// The data format goes in as a raw option, after the width, only when it is non-empty.
    	if (!StringUtil.isEmpty(getDataFormat())) {
    		sb.append(":").append(getDataFormat());
		}
    	sb.append(">");
    	// Unlike getRowContent, the tag body uses the code, not the name, and adds no markup.
    	sb.append(StringUtil.nullToEmpty(getPrefix()))
    		.append(getCode())
    		.append(StringUtil.nullToEmpty(getPostfix()));
    	sb.append("</c>");
    	return sb.toString();
    }
    
    /**
     * 得到内容，用于text控件
     * 
     * @param width
     * @return
     */
    public String getRowContent(int width) {
    	// srcName is the plain visible text, and only its length is used for padding, so the
    	// markup added to destName does not count toward the width.
    	String srcName = StringUtil.nullToEmpty(getPrefix())+StringUtil.nullToEmpty(getName())+StringUtil.nullToEmpty(getPostfix());
    	StringBuffer destName =  new StringBuffer().append(StringUtil.nullToEmpty(getPrefix()));
    	// Only variable elements that have a name get the red markup; fixed elements and unnamed
    	// variables show name and postfix as plain text.
    	if (getElementType().equals(ELEMENTTYPE_VAR) && !StringUtil.isEmpty(getName())) {
    		//如果是变量加上<zm:red></zm:red>
    		destName.append("<zm:red>")
    			.append(StringUtil.nullToEmpty(getName()))
    			.append("</zm:red>")
    			.append(StringUtil.nullToEmpty(getPostfix()));
    	} else {
    		destName.append(StringUtil.nullToEmpty(getName()))
    		.append(StringUtil.nullToEmpty(getPostfix()));
    	}
    	
    	// Padding applies only for a positive width when the visible text fits; otherwise the text
    	// comes back unpadded, even if it is longer than the width.
    	if (width > 0) {
			if (srcName.length() <= width) {
				int diff = width - srcName.length();
				String pre = "";
				String post = "";
				// Left alignment pads on the right: width 10 and visible text "Total:" (6 chars)
				// give "Total:" followed by 4 spaces.
				if (getFontAlign().equals(FONTALIGN_LEFT)) {
					diff = width - srcName.length();
					post = diff == 0 ? "" : String.format("%" + diff + "s", "");
					return destName.toString() + post;
				}else if (getFontAlign().equals(FONTALIGN_RIGHT)) {
					diff = width - srcName.length();
					pre = diff == 0 ? "" : String.format("%" + diff + "s", "");
					return  pre + destName.toString();
				} else {
					// Center, and any other alignment value, halves the gap with integer division,
					// so an odd gap puts the extra space on the right: width 10 and 5 visible
					// chars give 2 spaces before and 3 after.
					diff = (width - srcName.length())/2;
					pre = diff == 0 ? "" : String.format("%" + diff + "s", "");
					// The right pad is whatever the left pad leaves, so the two always add up to
					// the gap.
					post = (width - srcName.length() - pre.length()) == 0 ? "" : String.format("%" + (width - srcName.length() - pre.length()) + "s", "");
					return pre + destName.toString() + post;
				}
			}	
		}
    	return destName.toString();
    }
    
    /**
     * 模板打印行项转
     * 
     * @param rowElement
     */
    public void convert(RowElement rowElement){
    	// Copies layout and format fields from a template row element; this element's id, print
    	// page id and page row id are not set.
    	this.setElementId(rowElement.getElementId());
    	this.setElementType(rowElement.getElementType());
    	this.setSortCode(rowElement.getSortCode());
    	this.setWidth(rowElement.getWidth());
    	this.setFontMode(rowElement.getFontMode());
    	this.setFontName(rowElement.getFontName());
    	this.setFontSize(rowElement.getFontSize());
    	this.setFontType(rowElement.getFontType());
    	this.setFontColor(rowElement.getFontColor());
    	this.setFontAlign(rowElement.getFontAlign());
    	this.setDataFormat(rowElement.getDataFormat());
    	this.setDataType(rowElement.getDataType());
    	// Fixed content has prefix and postfix folded into both code and name and then cleared, so
    	// getRowCode and getRowContent do not add them again; e.g. prefix "No." and name "Table"
    	// become name "No.Table" with null affixes.
    	if (ElementTemplate.FIXED_CONTENT.equals(rowElement.getElementType())) {
    		//固定值,code和name都要带上前后缀
    		this.setCode(StringUtil.nullToEmpty(rowElement.getPrefix())+rowElement.getCode()+StringUtil.nullToEmpty(rowElement.getPostfix()));
    		this.setName(StringUtil.nullToEmpty(rowElement.getPrefix())+rowElement.getName()+StringUtil.nullToEmpty(rowElement.getPostfix()));
    		this.setPrefix(null);
    		this.setPostfix(null);
		} else {
			// Variable content keeps the affixes separate so getRowContent can mark only the name
			// in red.
			this.setCode(rowElement.getCode());
			this.setName(rowElement.getName());
	    	this.setPrefix(rowElement.getPrefix());
	    	this.setPostfix(rowElement.getPostfix());
		}
    }
    
    /**
     * Copies the same layout fields as convert, but no prefix or postfix, so those keep whatever
     * values this element already held.
     */
    public void convertSelect(RowSelectElement rowElement){
    	this.setElementId(rowElement.getElementId());
    	this.setCode(rowElement.getCode());
    	this.setName(rowElement.getName());
    	this.setElementType(rowElement.getElementType());
    	this.setSortCode(rowElement.getSortCode());
    	this.setWidth(rowElement.getWidth());
    	this.setFontMode(rowElement.getFontMode());
    	this.setFontName(rowElement.getFontName());
    	this.setFontSize(rowElement.getFontSize());
    	this.setFontType(rowElement.getFontType());
    	this.setFontColor(rowElement.getFontColor());
    	this.setFontAlign(rowElement.getFontAlign());
    	this.setDataFormat(rowElement.getDataFormat());
    	this.setDataType(rowElement.getDataType());
    }
    
    /**
     * Copies prefix and postfix exactly as given, without folding them into code and name for
     * fixed content as convert does.
     */
    public void convertDemo(ElementDemo elementDemo){
    	this.setElementId(elementDemo.getElementId());
    	this.setCode(elementDemo.getCode());
    	this.setName(elementDemo.getName());
    	this.setElementType(elementDemo.getElementType());
    	this.setSortCode(elementDemo.getSortCode());
    	this.setWidth(elementDemo.getWidth());
    	this.setFontMode(elementDemo.getFontMode());
    	this.setFontName(elementDemo.getFontName());
    	this.setFontSize(elementDemo.getFontSize());
    	this.setFontType(elementDemo.getFontType());
    	this.setFontColor(elementDemo.getFontColor());
    	this.setFontAlign(elementDemo.getFontAlign());
    	this.setDataFormat(elementDemo.getDataFormat());
    	this.setDataType(elementDemo.getDataType());
    	this.setPrefix(elementDemo.getPrefix());
    	this.setPostfix(elementDemo.getPostfix());
    }
    
    /**
     * Restores an element from its snapshot, including the id, print page id and page row id,
     * which the other convert methods do not set.
     */
    public void covertSnap(ElementSnapshot elementSnapshot){
    	this.setPrintPageId(elementSnapshot.getPrintPageId());
    	this.setElementId(elementSnapshot.getElementId());
    	this.setPageRowId(elementSnapshot.getPageRowId());
    	this.setName(elementSnapshot.getName());
    	this.setCode(elementSnapshot.getCode());
    	this.setElementType(elementSnapshot.getElementType());
    	this.setSortCode(elementSnapshot.getSortCode());
    	this.setWidth(elementSnapshot.getWidth());
    	this.setFontMode(elementSnapshot.getFontMode());
    	this.setFontName(elementSnapshot.getFontName());
    	this.setFontSize(elementSnapshot.getFontSize());
    	this.setFontType(elementSnapshot.getFontType());
    	this.setFontColor(elementSnapshot.getFontColor());
    	this.setFontAlign(elementSnapshot.getFontAlign());
    	this.setPrefix(elementSnapshot.getPrefix());
    	this.setPostfix(elementSnapshot.getPostfix());
    	this.setDataType(elementSnapshot.getDataType());
    	this.setDataFormat(elementSnapshot.getDataFormat());
    	this.setId(elementSnapshot.getId());
    }
    
    /**
     * 是否相同
     * 
     * @param element
     * @return
     */
    public boolean isSame(Element element) {
    	// Returns true only when the id and all eighteen other fields match, and any mismatch
    	// falls through to false. String fields go through StringUtil.isEquals and numeric ones
    	// through NumberUtils.isEquals, while the id uses its own equals.
    	if (getId().equals(element.getId())) {
    		if (StringUtil.isEquals(getPrintPageId(), element.getPrintPageId())) {
				if (StringUtil.isEquals(getPageRowId(), element.getPageRowId())) {
					if (StringUtil.isEquals(getElementId(), element.getElementId())) {
						if (StringUtil.isEquals(getName(), element.getName())) {
							if (StringUtil.isEquals(getCode(), element.getCode())) {
								if (NumberUtils.isEquals(getSortCode(), element.getSortCode())) {
									if (NumberUtils.isEquals(getElementType(), element.getElementType())) {
										if (NumberUtils.isEquals(getWidth(), element.getWidth())) {
											if (NumberUtils.isEquals(getFontMode(), element.getFontMode())) {
												if (StringUtil.isEquals(getFontName(), element.getFontName())) {
													if (NumberUtils.isEquals(getFontSize(), element.getFontSize())) {
														if (NumberUtils.isEquals(getFontType(), element.getFontType())) {
															if (StringUtil.isEquals(getFontColor(), element.getFontColor())) {
																if (NumberUtils.isEquals(getFontAlign(), element.getFontAlign())) {
																	if (StringUtil.isEquals(getPrefix(), element.getPrefix())) {
																		if (StringUtil.isEquals(getPostfix(), element.getPostfix())) {
																			if (StringUtil.isEquals(getDataFormat(), element.getDataFormat())) {
																				if (NumberUtils.isEquals(getDataType(), element.getDataType())) {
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
