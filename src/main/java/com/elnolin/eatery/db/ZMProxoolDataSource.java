/*
 * Proxool data source whose destroy shuts down all Proxool pools with zero delay.
 */
package com.elnolin.eatery.db;

import org.logicalcobwebs.proxool.ProxoolDataSource;
import org.logicalcobwebs.proxool.ProxoolFacade;

public class ZMProxoolDataSource extends ProxoolDataSource {

	public void destroy() {
		ProxoolFacade.shutdown(0);
	}
}
