package com.elnolin.eatery.db;

import java.util.Properties;

/**
 * The Placeholder configurer which retrieves the value from the given properties only.
 */
public class PropertyPlaceholderConfigurer extends org.springframework.beans.factory.config.PropertyPlaceholderConfigurer {
	
	@Override
	protected String resolvePlaceholder(String placeholder, Properties props) {
		return props.getProperty(placeholder);
	}
}
