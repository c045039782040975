/*
 * Base for contents that carry a list of per-record results. getItems returns the same list given
 * to the constructor, or null if none was given.
 */
package com.elnolin.protocol.domain.item;

import com.elnolin.protocol.core.domain.IProtocolItem;

import java.util.List;

/**
 * 处理结果:一组记录的结果
 */
public abstract class AbstractResultItem implements IProtocolItem {

	private static final long serialVersionUID = 1L;

	private List<ResultItem> items;

	protected AbstractResultItem() {
	}

	protected AbstractResultItem(List<ResultItem> items) {
		this.items = items;
	}

	public List<ResultItem> getItems() {
		return items;
	}
}
