/*
 * Extends BaseAgent and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseAgent;

public class Agent extends BaseAgent{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end Agent
