/*
 * Result that carries the list of ordered-dish Instance records, next to the success flag and
 * message passed to ResultMessage; the list stays null until setInstances is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.work.bo.Instance;

import java.util.List;

/**
 * 点菜列表
 */
public class GetInstancesResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<Instance> instances;

	public GetInstancesResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<Instance> getInstances() {
		return instances;
	}

	public void setInstances(List<Instance> instances) {
		this.instances = instances;
	}
}
