/*
 * Replaces a null Short with a default, using Base.TRUE or Base.FALSE as shorthand. toBoolean is
 * true only when the value equals Base.TRUE, and null counts as Base.FALSE.
 */
package com.elnolin.eatery.utils;

import com.elnolin.bo.Base;

public class ShortUtils {
	public static final Short nullToFalse(Short source) {
		return nullToDefault(source, Base.FALSE);
	}
	
	public static final Short nullToTrue(Short source) {
		return nullToDefault(source, Base.TRUE);
	}
	
	public static final Boolean toBoolean(Short source) {
		return Base.TRUE.equals(nullToDefault(source, Base.FALSE));
	}
	
	public static final Short nullToDefault(Short source, Short def) {
		if (source == null) {
			return def;
		}
		
		return source;
	}
}
