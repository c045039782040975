/*
 * Reports that this deployment is not the server by returning false.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.server.ITypeService;

public class TypeServiceImpl implements ITypeService {

	@Override
	public boolean isServer() {
		return false;
	}

}
