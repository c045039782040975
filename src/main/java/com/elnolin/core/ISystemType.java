/*
 * Contract for objects that report a system type id.
 */
package com.elnolin.core;

public interface ISystemType {

	public String getSystemTypeId();
	
}
