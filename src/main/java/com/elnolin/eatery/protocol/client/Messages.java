/*
 * Loads the client message resource bundle once, when the class is first initialized; the class
 * cannot be instantiated.
 */
package com.elnolin.eatery.protocol.client;

import java.util.ResourceBundle;

public class Messages {
	
	static {
		ResourceBundle.getBundle("com.elnolin.eatery.protocol.client.messages");
	}
	
	private Messages() {
		super();
	}

}
