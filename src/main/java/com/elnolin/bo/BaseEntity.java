/*
 * Common entity base that adds nothing to BaseDiff except its own serialization version id.
 */
package com.elnolin.bo;

@SuppressWarnings("rawtypes")
public class BaseEntity extends com.elnolin.bo.BaseDiff {

	private static final long serialVersionUID = 1L;
}
