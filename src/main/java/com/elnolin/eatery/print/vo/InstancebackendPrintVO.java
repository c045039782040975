/*
 * Base for back-end print data holding dish items and a head count; it overrides the orderer so it
 * can be derived from those items.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 将所有需要backend打印的VO需要继承此类
 * 
 */
public abstract class InstancebackendPrintVO extends PrintVO implements Serializable {
	private static final long serialVersionUID = -7156694110962920399L;
	private String orderer2;
	private InstanceVO[] instances;
	private int peopleCount;

	@Override
	public String getOrderer() {
		// With no orderer set, returns the toString of the distinct trimmed item orderers, so
		// items by "x", " x" and "y" give "[x, y]" in HashSet order. The result is not stored, and
		// null comes back when no item has one.
		if (this.orderer2 == null) {
			if (this.instances != null && this.instances.length > 0) {
				Set<String> orderers = new HashSet<String>();
				for (InstanceVO vo : this.instances) {
					if (vo.getOrderer() != null) {
						orderers.add(vo.getOrderer().trim());
					}
				}
				if (!orderers.isEmpty()) {
					return orderers.toString();
				}
			}
		}
		return this.orderer2;
	}

	@Override
	public void setOrderer(String orderer) {
		this.orderer2 = orderer;
	}

	@Printable
	public InstanceVO[] getInstances() {
		return instances;
	}

	public void setInstances(InstanceVO[] instances) {
		this.instances = instances;
	}

	public void setPeopleCount(int peopleCount) {
		this.peopleCount = peopleCount;
	}

	public int getPeopleCount() {
		return peopleCount;
	}
}
