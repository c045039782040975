/*
 * Bag type for changed records; it differs from the other bags only by its class.
 */
package com.elnolin.protocol.domain.item;

import java.util.List;

/**
 * 保存数据包:变更的记录,双向发送
 */
public class Save extends AbstractBagItem {

	private static final long serialVersionUID = 1L;

	public Save() {
	}

	public Save(List<ObjectItem> items) {
		super(items);
	}
}
