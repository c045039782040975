/*
 * Extends Instance with an array of child instances, used for set meals.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.Instance;

/**
 * 离线设备上传的一条点菜（字段同 Instance），套菜另带其子菜
 */
public class OffLineInstanceVO extends Instance implements IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 套菜的子菜 */
	private Instance[] instances;

	public Instance[] getInstances() {
		return instances;
	}

	public void setInstances(Instance[] instances) {
		this.instances = instances;
	}
}
