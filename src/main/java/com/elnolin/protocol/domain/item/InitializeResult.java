/*
 * Bag type for initialization data; it adds nothing to AbstractBagItem except its own type.
 */
package com.elnolin.protocol.domain.item;

import java.util.List;

/**
 * 初始化数据包:初始化登录后服务器发下的店铺记录
 */
public class InitializeResult extends AbstractBagItem {

	private static final long serialVersionUID = 1L;

	public InitializeResult() {
	}

	public InitializeResult(List<ObjectItem> items) {
		super(items);
	}
}
