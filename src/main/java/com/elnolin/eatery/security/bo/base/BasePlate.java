/*
 * Plain bean for a plate row with a name, its short spelling, a sort order and the brand group it
 * belongs to; the getters and setters only read and assign.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜谱
 * @对象功能:Plate对象
 */
public abstract class BasePlate extends BaseDiff {

	// Constructor
	
	public BasePlate() {}
	
    // Constants
	private static final long serialVersionUID = 1L;
    /**
     * Each column constant is the upper-cased field name, so brandEntityId becomes BRANDENTITYID.
     */
    public static final String TABLE_NAME = "PLATE";
    public static final String NAME = "NAME";
    public static final String SPELL = "SPELL";
    public static final String SORTCODE = "SORTCODE";
    public static final String BRANDENTITYID = "BRANDENTITYID";

    // Fields
	/**
	 * 名称
	 */
	private String name;
	
	/**
	 * 简拼
	 */
	private String spell;
	
	/**
	 * 排序
	 */
	private Integer sortCode;
	
	/**
	 * 品牌组ID
	 */
	private String brandEntityId;

	public String getBrandEntityId(){
			return brandEntityId;
	} 
	public void setBrandEntityId(String  brandEntityId){
			this.brandEntityId=brandEntityId;
	}
	public String getName(){
			return name;
	} 
	public void setName(String  name){
			this.name=name;
	}
	public String getSpell(){
			return spell;
	} 
	public void setSpell(String  spell){
			this.spell=spell;
	}
	/**
	 * sortCode is an Integer wrapper, so it is null until set, and unboxing it for ordering needs
	 * a null check first.
	 */
	public Integer getSortCode(){
			return sortCode;
	} 
	public void setSortCode(Integer  sortCode){
			this.sortCode=sortCode;
	}

}
