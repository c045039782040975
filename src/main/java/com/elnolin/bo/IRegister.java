/*
 * Empty marker interface that declares no methods.
 */
package com.elnolin.bo;

public interface IRegister {

}
