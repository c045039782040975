/*
 * Base for contents that are commands; it adds no fields.
 */
package com.elnolin.protocol.domain.item;

import com.elnolin.protocol.core.domain.IProtocolItem;

/**
 * 命令:不带数据的操作
 */
public abstract class AbstractCommandItem implements IProtocolItem {

	private static final long serialVersionUID = 1L;

}
