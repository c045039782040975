/*
 * Names the connection kinds a printer port can have, plus UNKNOWN.
 */
package com.elnolin.eatery.print.pos;

public enum PortType {
    UNKNOWN,
    SERIAL,
    PARALLEL,
    ETHERNET;

    private PortType() {
    }
}
