/*
 * Print data for a dish-return slip; it adds no fields to its superclass.
 */
package com.elnolin.eatery.print.vo;

/**
 * 退菜单
 */
public class InstanceMinusVO extends InstancebackendPrintVO {

    private static final long serialVersionUID = 2253640932405829116L;

}
