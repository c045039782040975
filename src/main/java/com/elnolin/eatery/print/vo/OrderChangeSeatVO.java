/*
 * Print data for a seat-change slip; every field comes from the superclass.
 */
package com.elnolin.eatery.print.vo;

/**
 * 换台单
 */
public class OrderChangeSeatVO extends OrderbackendPrintVO {

    private static final long serialVersionUID = 5207624633470123962L;

}
