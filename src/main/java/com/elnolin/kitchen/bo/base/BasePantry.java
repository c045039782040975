/*
 * Column layer for the PANTRY table, describing a work point and its printing setup: a name, a
 * flag for taking all plans, and printer address, width, paper-cut, copy-count and whole-bill
 * settings. Flags are boxed Short and counts are boxed Integer, all null until set. Pantry adds
 * the linked plans and a plan string, neither of which is a column.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 工作点
 */
public abstract class BasePantry extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "PANTRY";
	public static final String NAME = "NAME";
	public static final String ISALLPLAN = "ISALLPLAN";
	public static final String ISAUTOPRINT = "ISAUTOPRINT";
	/**
	 * Kept as a plain string with no format check.
	 */
	public static final String PRINTERIP = "PRINTERIP";
	/**
	 * CHARCOUNT and PRINTNUM are Integer counts, unlike the Short flags around them.
	 */
	public static final String CHARCOUNT = "CHARCOUNT";
	public static final String ISCUT = "ISCUT";
	public static final String PRINTNUM = "PRINTNUM";
	public static final String ISTOTALPRINT = "ISTOTALPRINT";
	/**
	 *名称
	 */
	private String name;
	/**
	 *是否接收全部计划 1 接收 0 不接受
	 */
	private Short isAllPlan;
	/**
	 *是否自动打印
	 */
	private Short isAutoPrint;
	/**
	 *打印机IP地址
	 */
	private String printerIp;
	/**
	 *打印字符数
	 */
	private Integer charCount;
	/**
	 *是否切纸
	 */
	private Short isCut;
	/**
	 *打印份数
	 */
	private Integer printNum;
	/**
	 *是否整单打印
	 */
	private Short isTotalPrint;

	
	/**
	*名称
	*/
	public String getName(){
		return name;
	}
	/**
	*名称
	*/
	public void setName(String name){
		this.name = name;
	}
	
	/**
	*是否接收全部计划 1 接收 0 不接受
	*/
	public Short getIsAllPlan(){
		return isAllPlan;
	}
	/**
	*是否接收全部计划 1 接收 0 不接受
	*/
	public void setIsAllPlan(Short isAllPlan){
		this.isAllPlan = isAllPlan;
	}
	
	/**
	*是否自动打印
	*/
	public Short getIsAutoPrint(){
		return isAutoPrint;
	}
	/**
	*是否自动打印
	*/
	public void setIsAutoPrint(Short isAutoPrint){
		this.isAutoPrint = isAutoPrint;
	}
	
	/**
	*打印机IP地址
	*/
	public String getPrinterIp(){
		return printerIp;
	}
	/**
	*打印机IP地址
	*/
	public void setPrinterIp(String printerIp){
		this.printerIp = printerIp;
	}
	
	/**
	*打印字符数
	*/
	public Integer getCharCount(){
		return charCount;
	}
	/**
	*打印字符数
	*/
	public void setCharCount(Integer charCount){
		this.charCount = charCount;
	}
	
	/**
	*是否切纸
	*/
	public Short getIsCut(){
		return isCut;
	}
	/**
	*是否切纸
	*/
	public void setIsCut(Short isCut){
		this.isCut = isCut;
	}
	
	/**
	*打印份数
	*/
	public Integer getPrintNum(){
		// No bound is enforced; zero or negative values are stored unchanged.
		return printNum;
	}
	/**
	*打印份数
	*/
	public void setPrintNum(Integer printNum){
		this.printNum = printNum;
	}
	
	/**
	*是否整单打印
	*/
	public Short getIsTotalPrint(){
		return isTotalPrint;
	}
	/**
	*是否整单打印
	*/
	public void setIsTotalPrint(Short isTotalPrint){
		this.isTotalPrint = isTotalPrint;
	}
	

}
