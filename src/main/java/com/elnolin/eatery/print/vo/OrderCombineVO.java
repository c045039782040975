/*
 * Print data for a table-combine slip, adding no fields to its superclass.
 */
package com.elnolin.eatery.print.vo;

/**
 * 并台单，原单号为被并入的订单
 */
public class OrderCombineVO extends OrderbackendPrintVO {

    private static final long serialVersionUID = -1470815016707766457L;

}
