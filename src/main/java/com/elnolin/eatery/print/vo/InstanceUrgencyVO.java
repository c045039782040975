/*
 * Print data for an urgent-dish slip, with no fields beyond its superclass.
 */
package com.elnolin.eatery.print.vo;

/**
 * 菜品加急单
 */
public class InstanceUrgencyVO extends InstancebackendPrintVO {

    private static final long serialVersionUID = -4880316766233101407L;

}
