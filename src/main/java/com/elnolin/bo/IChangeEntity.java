/*
 * Contract for objects that rewrite their own content given a server prefix string.
 */
package com.elnolin.bo;

public interface IChangeEntity {
    void changeEntity(String serverPrefix);
}
