/*
 * Returns the fixed DEFAULT_LISTENER_PORT, 17981, as the data-change listener port; nothing is
 * read from configuration.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.server.IPortService;

import org.springframework.stereotype.Repository;

@Repository
public class PortServiceImpl implements IPortService {

	public static final int DEFAULT_LISTENER_PORT = 17981;

	@Override
	public int getDataChangeListenerPort() {
		return DEFAULT_LISTENER_PORT;
	}

}
