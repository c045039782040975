/*
 * Implements IBaseDAO using AbstractBrandDAOImpl's methods unchanged, and carries no stereotype
 * annotation.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.elnolin.eatery.server.dao.IBaseDAO;

public class BaseSyncShopDAOImpl extends AbstractBrandDAOImpl implements IBaseDAO {

}
