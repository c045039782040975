/*
 * Exposes AbstractDAOImpl's inherited behaviour unchanged as a Spring repository implementing
 * IBaseDAO.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.elnolin.eatery.server.dao.IBaseDAO;

import org.springframework.stereotype.Repository;

@Repository
public class BaseDAOImpl extends AbstractDAOImpl implements IBaseDAO {

}
