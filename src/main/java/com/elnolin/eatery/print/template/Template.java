package com.elnolin.eatery.print.template;

import com.elnolin.eatery.print.Version;

/**
 * Template format versions. Supported versions run from "1.0" to "2.0" and the current one is
 * "1.0". They are parsed once when the class loads.
 */
public final class Template {

	// 最大最小版本号
	/**
	 * The Constant MIN_VERSION.
	 */
	public static final String MIN_VERSION = "1.0";

	/**
	 * The Constant MAX_VERSION.
	 */
	public static final String MAX_VERSION = "2.0";

	// 当前版本号
	/**
	 * The Constant VERSION.
	 */
	public static final String VERSION = "1.0";

	/**
	 * The Constant CURRENT_VERSION.
	 */
	public static final Version CURRENT_VERSION = Version.parseVersion(VERSION);
	
	/**
	 * The Constant MIN_SUPPORTED_VERSION.
	 */
	public static final Version MIN_SUPPORTED_VERSION = Version
			.parseVersion(MIN_VERSION);
	
	/**
	 * The Constant MAX_SUPPORTED_VERSION.
	 */
	public static final Version MAX_SUPPORTED_VERSION = Version
			.parseVersion(MAX_VERSION);
}
