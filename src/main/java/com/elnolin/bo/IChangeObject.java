/*
 * Contract for objects with an id that can compare themselves with an older object to report
 * change.
 */
package com.elnolin.bo;

public interface IChangeObject {

    String getId();

    boolean isChanged(Object oldObject);
}
