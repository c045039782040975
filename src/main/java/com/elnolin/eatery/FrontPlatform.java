/*
 * A class that cannot be instantiated, whose static block only builds and discards a date
 * formatter.
 */
package com.elnolin.eatery;

import java.text.SimpleDateFormat;

public final class FrontPlatform {
	
	static {
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	private FrontPlatform()
	{
		
	}
}
