/*
 * Reports that this deployment acts as the server by returning true.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.server.ITypeService;

public class MainTypeServiceImpl implements ITypeService {

	@Override
	public boolean isServer() {
		return true;
	}

}
