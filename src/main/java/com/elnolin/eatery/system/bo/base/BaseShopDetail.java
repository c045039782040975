/*
 * Abstract shop-detail row for table SHOPDETAIL that holds the shop name, the id of its logo
 * attachment and a shop kind code on top of BaseDiff. The logo is held only as an attachment id,
 * not as image data.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店详细信息
 * @对象功能:ShopDetail对象
 */
public abstract class BaseShopDetail extends BaseDiff {

	public BaseShopDetail() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPDETAIL";
    public static final String NAME = "NAME";
    public static final String ATTACHMENTID = "ATTACHMENTID";
    public static final String SHOPKIND = "SHOPKIND";

	/** 门店名称 */
	private String name;
	/** Logo附件ID */
	private String attachmentId;
	/** 业态类型 */
	private Integer shopKind;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	/**
	 * shopKind is a boxed Integer and is null while unset.
	 */
	public Integer getShopKind() {
		return shopKind;
	}

	public void setShopKind(Integer shopKind) {
		this.shopKind = shopKind;
	}

}
