/*
 * Per-thread one-shot flag: refresh sets it, and hasRefresh reports it and clears it, so a second
 * check returns false.
 */
package com.elnolin.eatery.utils;

public final class ProtocolUtils {
	private static ThreadLocal<Boolean> hasRefresh = new ThreadLocal<Boolean>();
	
	private ProtocolUtils() {
		
	}
	
	public static void refresh(){
		hasRefresh.set(Boolean.TRUE);
	}
	
	public static boolean hasRefresh(){
		Boolean value = hasRefresh.get();
		hasRefresh.remove();
		return value != null;
	}
}
