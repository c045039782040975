/*
 * Command with no data; its type alone carries the meaning.
 */
package com.elnolin.protocol.domain.item;

/**
 * 初始化结束(服务器发出)
 */
public class InitializeEnd extends AbstractCommandItem {

	private static final long serialVersionUID = 1L;

}
