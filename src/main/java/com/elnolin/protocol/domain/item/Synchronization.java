/*
 * Command with no data; its class alone makes the request.
 */
package com.elnolin.protocol.domain.item;

/**
 * 要求对方发送全部待同步数据
 */
public class Synchronization extends AbstractCommandItem {

	private static final long serialVersionUID = 1L;

}
