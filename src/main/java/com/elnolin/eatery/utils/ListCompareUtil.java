/*
 * Compares a list of objects with an array of id strings by calling, through reflection, the
 * no-argument getter named by relationIdMethod, plus the getter named by idMethod in getExistList.
 * Without setRelationIdMethod, both methods return an empty list. Reflection errors, a null
 * relation id or a non-String result are logged and rethrown as IllegalStateException.
 */
package com.elnolin.eatery.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListCompareUtil<T> {

	private static final Logger logger = LoggerFactory
			.getLogger(ListCompareUtil.class);
	private String idMethod = "getId";
	private String relationIdMethod;

	
	/**
	 * Returns, in array order, the ids that no item's relation id equals. For ids [a, b] and items
	 * with relation ids a and c, the result is [b]; a null or empty listAll returns every id.
	 */
	public List<String> getNotExistList(List<T> listAll, String[] ids) {
		try {
			List<String> notExistList = new ArrayList<String>();
			boolean exists = false;
			if (relationIdMethod != null && ids!=null && ids.length > 0) {
				for (String id : ids) {
					exists = false;
					if (listAll != null && listAll.size() > 0) {
						for (T item : listAll) {
							Method getRelationIdMth = item.getClass().getMethod(
									relationIdMethod);
							String getRelationId = (String) getRelationIdMth
									.invoke(item);
							if (getRelationId.equals(id)) {
								exists = true;
								break;
							}
						}
					}
					if (!exists) {
						notExistList.add(id);
					}
				}
			}
			return notExistList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the idMethod values of items whose relation id is not in ids. Items (1, a) and (2,
	 * c) with ids [a, b] give [2], and null or empty ids returns every item's id.
	 */
	public List<String> getExistList(List<T> listAll, String[] ids) {
		try {
			List<String> existList = new ArrayList<String>();
			boolean exists = false;
			if (relationIdMethod != null && listAll!=null && listAll.size() > 0) {
				for (T list : listAll) {
					exists = false;
					Method getRelationIdMth = list.getClass().getMethod(
							relationIdMethod);
					Method getIdMth = list.getClass().getMethod(idMethod);
					String getRelationId = (String) getRelationIdMth
							.invoke(list);
					String getId = (String) getIdMth.invoke(list);
					if (ids != null && ids.length > 0 ) {
						for (String id : ids) {
							if (getRelationId.equals(id)) {
								exists = true;
								break;
							}
						}
					}

					if (!exists) {
						existList.add(getId);
					}
				}
			}
			return existList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new IllegalStateException(e);
		}
	}

	public void setRelationIdMethod(String relationIdMethod) {
		this.relationIdMethod = relationIdMethod;
	}

	public void setIdMethod(String idMethod) {
		this.idMethod = idMethod;
	}
}
