/*
 * Print data for a whole-order rush slip, with no fields of its own.
 */
package com.elnolin.eatery.print.vo;

/**
 * 整单加急
 */
public class OrderUrgencyVO extends OrderbackendPrintVO {

    private static final long serialVersionUID = 6120355745187432931L;

}
