/*
 * Timed price record for a dish that carries the dish name, category name and the dish's own price
 * for display. isChanged compares only id, inherited price and validity with another object.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.menu.bo.base.BaseMenuTimePrice;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class MenuTimePrice extends BaseMenuTimePrice implements IChangeObject{
	private static final long serialVersionUID = 1L;

	private String menuName;
	
	private String kindMenuName;
	
	/**
	 * A primitive double defaulting to 0.0, kept apart from the inherited price that isChanged
	 * compares.
	 */
	private double menuPrice;

	
    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getKindMenuName() {
        return kindMenuName;
    }

    public void setKindMenuName(String kindMenuName) {
        this.kindMenuName = kindMenuName;
    }
    
    public double getMenuPrice() {
        return menuPrice;
    }

    public void setMenuPrice(double menuPrice) {
        this.menuPrice = menuPrice;
    }

	@Override
	public boolean isChanged(Object newObject) {
		// Null counts as changed and any other type as unchanged; since names and menuPrice are
		// not compared, changing only those returns false.
		if(newObject==null)
			return true;
		if(!(newObject instanceof MenuTimePrice))
			return false;
		
		MenuTimePrice newMenuBalance = (MenuTimePrice)newObject;
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(getId(), newMenuBalance.getId());
		equalsBuilder.append(getPrice(), newMenuBalance.getPrice());
		equalsBuilder.append(getIsValid(), newMenuBalance.getIsValid());
		return !equalsBuilder.isEquals();
	}
}
