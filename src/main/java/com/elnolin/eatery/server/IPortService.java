/*
 * Supplies, as an int, the port of the data-change listener.
 */
package com.elnolin.eatery.server;

public interface IPortService {
    public int getDataChangeListenerPort();
}
