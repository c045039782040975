package com.elnolin.core;

public interface ISystmeType {

	/**
	 * Returns the id of the system type this object belongs to.
	 */
	public String getSystemTypeId();
	
}
