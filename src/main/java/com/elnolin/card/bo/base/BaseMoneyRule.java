/*
 * Holds one row of the recharge rule table as an abstract bean on BaseDiff: a card kind ID, a
 * Double condition and a Double rule, each with a getter, a setter and an upper-case column-name
 * constant. Per the field comments, condition is the recharge amount and rule the bonus amount.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 *
 *金额 金额设定-充值规则表
 *
 *
 */
public abstract class BaseMoneyRule extends BaseDiff {

    private static final long serialVersionUID = 1L;
    
    //alias
    public static final String TABLE_NAME = "MONEYRULE";
    public static final String KINDCARDID = "KINDCARDID";
    public static final String CONDITION = "CONDITION";
    public static final String RULE = "RULE";
    
        
    /**
     * 卡种ID
     */
    
    private String kindCardId;
    
    /**
     * 充值金额
     */
    
    private Double condition;
    
    /**
     * 赠送金额
     */
    
    private Double rule;
    

    
	public String getKindCardId() {
		return kindCardId;
	}

	public void setKindCardId(String kindCardId) {
		this.kindCardId = kindCardId;
	}
	
	public Double getCondition() {
		return condition;
	}

	public void setCondition(Double condition) {
		this.condition = condition;
	}
	
	public Double getRule() {
		return rule;
	}

	public void setRule(Double rule) {
		this.rule = rule;
	}
	

    
    
    
}
