/*
 * Adds no methods and inherits the whole IAbstractDAO contract unchanged.
 */
package com.elnolin.eatery.server.dao;

public interface IBaseDAO extends IAbstractDAO{

}
