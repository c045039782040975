/*
 * Print job priorities, declared from LOW through NORMAL to HIGHT.
 */
package com.elnolin.eatery.print;

public enum Priority {

    LOW, NORMAL, HIGHT

}
