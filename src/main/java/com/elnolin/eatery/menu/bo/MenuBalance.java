/*
 * Stock-count record for a dish, with codes for an unlimited count, a zero count, two counting
 * modes, and manual or automatic balance mode. clear resets the record to an unlimited count in
 * manual mode. isChanged reports whether a given object differs in any of six fields.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.menu.bo.base.BaseMenuBalance;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 备菜——可售菜数量监控
 */
public class MenuBalance extends  BaseMenuBalance implements IChangeObject{
  	private static final long serialVersionUID = 1L;
  	
  	/**无限量*/
  	public final static Double BALANCE_NUM_NOLIMIT=-1.0;
  	/**数量为零*/
  	public final static Double BALANCE_NUM_ZERO=0.0;
  	/**模式一  按实际实时销售状况，盘库时重置数量     模式二  按可经营菜数量，经营销售一份减去一份，盘库时重置数量*/
   	public final static Short MODE_BY_BUY=1,MODE_BY_ACCOUNT=2;
    /**手动*/
   	public final static Short BALANCE_MODE_BY_HANDLER=1;
   	/**自动*/
   	public final static Short BALANCE_MODE_BY_AUTO=2;
   	
   	/**
   	 * Only the count and the balance mode are reset; the counting mode, validity and ids keep
   	 * their values.
   	 */
   	public void clear(){
   		this.setBalanceNum(BALANCE_NUM_NOLIMIT);
   		this.setBalanceMode(BALANCE_MODE_BY_HANDLER);
   	}

	@Override
	public boolean isChanged(Object newObject) {
		// A null argument counts as changed, while an object of another type counts as unchanged;
		// e.g. isChanged("x") returns false.
		if(newObject==null)
			return true;
		if(!(newObject instanceof MenuBalance))
			return false;
		
		MenuBalance newMenuBalance = (MenuBalance)newObject;
		// EqualsBuilder compares each pair with equals and treats two nulls as equal; e.g. counts
		// 5.0 and 5.0 match, but null and 0.0 do not.
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(getId(), newMenuBalance.getId());
		equalsBuilder.append(getBalanceMode(), newMenuBalance.getBalanceMode());
		equalsBuilder.append(getBalanceNum(), newMenuBalance.getBalanceNum());
		equalsBuilder.append(getCalMode(), newMenuBalance.getCalMode());
		equalsBuilder.append(getIsValid(), newMenuBalance.getIsValid());
		equalsBuilder.append(getMenuId(), newMenuBalance.getMenuId());
		return !equalsBuilder.isEquals();
	}
}
