/*
 * Looks up localized text in a resource bundle, preferring the current platform locale. The
 * constructor loads Chinese and English bundles and a default-locale bundle up front, so a missing
 * bundle fails at construction. Any other locale, or no locale at all, falls back to the default
 * bundle.
 */
package com.elnolin.core;

import com.elnolin.eatery.Platform;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class InnerMessages {
	
    private ResourceBundle defaultResourceBundle = null;
	
	private Map<Locale, ResourceBundle> resourceMap = null;

	public InnerMessages(String bundleName) {

		resourceMap = new HashMap<Locale, ResourceBundle>();
		// Map keys are exactly Locale.CHINESE and Locale.ENGLISH; a locale with a country such as
		// zh_CN does not equal them and so uses the default bundle.
		resourceMap.put(Locale.CHINESE, ResourceBundle.getBundle(bundleName, Locale.CHINESE));
		resourceMap.put(Locale.ENGLISH, ResourceBundle.getBundle(bundleName, Locale.ENGLISH));

		defaultResourceBundle = ResourceBundle.getBundle(bundleName);
	}

	
	/**
	 * 获得国际化文本
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key) {

        try {
            Locale locale = Platform.getCurrentLocal();
            if(locale != null && resourceMap.containsKey(locale)) {
                return resourceMap.get(locale).getString(key);
            } else {
                return defaultResourceBundle.getString(key);
            }
        } catch (MissingResourceException e) {
            // A missing key yields the key wrapped in exclamation marks, so "foo" comes back as
            // "!foo!" instead of throwing.
            return '!' + key + '!';
        }
	}
}
