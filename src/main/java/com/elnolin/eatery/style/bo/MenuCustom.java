package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseMenuCustom;

/**
 * @Description: TODO[饮食业信息系统 > 菜品适应模板管理 ]
 * 
 */
public class MenuCustom extends BaseMenuCustom {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;
	
	private String newMenuTemplateId;

	/**
	 * @return 获得 newMenuTemplateId
	 */
	public String getNewMenuTemplateId() {
		// This property has no column-name constant, unlike the fields inherited from
		// BaseMenuCustom.
		return newMenuTemplateId;
	}

	/**
	 *  设置 newMenuTemplateId 属性值
	 * @param newMenuTemplateId
	 */
	public void setNewMenuTemplateId(String newMenuTemplateId) {
		// Setting this leaves the inherited menuTemplateId unchanged.
		this.newMenuTemplateId = newMenuTemplateId;
	}
}
