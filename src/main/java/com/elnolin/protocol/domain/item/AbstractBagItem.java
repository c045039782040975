/*
 * Base for message contents that carry a list of records. The list passed in is kept and returned
 * as the same reference, and it stays null after the no-argument constructor.
 */
package com.elnolin.protocol.domain.item;

import com.elnolin.protocol.core.domain.IProtocolItem;

import java.util.List;

/**
 * 数据包:一组记录
 */
public abstract class AbstractBagItem implements IProtocolItem {

	private static final long serialVersionUID = 1L;

	private List<ObjectItem> items;

	protected AbstractBagItem() {
	}

	protected AbstractBagItem(List<ObjectItem> items) {
		this.items = items;
	}

	public List<ObjectItem> getItems() {
		return items;
	}
}
