/*
 * Two printer kinds, BACK and REPLACE, with no attached data or behaviour.
 */
package com.elnolin.eatery.print;

public enum PrinterType {

    BACK,

    REPLACE

}
