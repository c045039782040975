/*
 * Contract for objects that take a server string through a setter.
 */
package com.elnolin.bo;

public interface IServer {
    void setServer(String server);
}
