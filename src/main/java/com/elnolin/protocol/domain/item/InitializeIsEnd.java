/*
 * Command with no data; the question is carried by its type alone.
 */
package com.elnolin.protocol.domain.item;

/**
 * 询问初始化是否结束(客户端发出)
 */
public class InitializeIsEnd extends AbstractCommandItem {

	private static final long serialVersionUID = 1L;

}
