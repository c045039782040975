/*
 * Serializable holder that bundles an ebook user with its Entity and Shop records so the three can
 * be passed as one object. Each field starts null and is set on its own through its setter, so any
 * of them may be missing.
 */
package com.elnolin.eatery.emenu.vo;

import com.elnolin.eatery.ebook.bo.EbookUser;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Shop;

import java.io.Serializable;

public class EmenuUserVO implements Serializable{

	private static final long serialVersionUID = -1454910799037340667L;

	private EbookUser ebookUser;
	
	private Entity entity;
	
	private Shop shop;

	public EbookUser getEbookUser() {
		return ebookUser;
	}

	public void setEbookUser(EbookUser ebookUser) {
		this.ebookUser = ebookUser;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}
	
}
