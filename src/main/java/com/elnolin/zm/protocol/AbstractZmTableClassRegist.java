/*
 * Keeps an in-memory registry that maps table names to Base subclasses and each class back to its
 * table name and sync mode. Subclasses fill the three maps through regist, and the lookups read
 * them; the deprecated permission and name methods return a fixed false or null.
 */
package com.elnolin.zm.protocol;

import com.elnolin.bo.Base;

import java.util.HashMap;
import java.util.Map;

public class AbstractZmTableClassRegist implements IZmTableClassRegist {
	/**
	 * Sync mode codes stored per class; getSyncType falls back to SYNC_NONE (0).
	 */
	public static final Integer SYNC_NONE = 0;
	public static final Integer SYNC_ALL = 1;
	public static final Integer SYNC_SAME_TYPE = 2;
	public static final Integer SYNC_SINGEL = 3;
	public static final Integer SYNC_APP = 4;
	public static final Integer SYNC_AD = 5;

	/**
	 * Table name to class; read by getClass(String).
	 */
	private Map<String, Class<? extends Base>> tableClass = new HashMap<String, Class<? extends Base>>();
	/**
	 * Class to table name; read by getTableName.
	 */
	private Map<Class<? extends Base>, String> classTableName = new HashMap<Class<? extends Base>, String>();
	/**
	 * Class to sync mode; read by getSyncType.
	 */
	private Map<Class<? extends Base>, Integer> classTable = new HashMap<Class<? extends Base>, Integer>();

	/**
	 * Writes all three maps together. Registering a table again replaces its class. A class
	 * registered under two tables keeps only the last name in the reverse map, while the older
	 * table still maps to that class.
	 */
	protected void regist(String tablename, Class<? extends Base> clazz, Integer sync) {
		this.tableClass.put(tablename, clazz);
		this.classTableName.put(clazz, tablename);
		this.classTable.put(clazz, sync);
	}

	@Override
	public String getTableName(Class<? extends Base> clazz) {
		String tableName = this.classTableName.get(clazz);
		return tableName;
	}

	@Override
	public Integer getSyncType(Class<? extends Base> clazz) {
		Integer syncType = this.classTable.get(clazz);
		// Covers both unregistered classes and classes registered with a null mode.
		if (null == syncType) {
			return SYNC_NONE;
		}
		return syncType;
	}

	@Override
	public Class<? extends Base> getClass(String tableName) {
		// Returns null for a table name that was never registered.
		return this.tableClass.get(tableName);
	}

	@Override
	@Deprecated
	public boolean hasPermissionToClient(Class<? extends Base> clazz) {
		return false;
	}

	@Override
	@Deprecated
	public boolean hasPermissionToServer(Class<? extends Base> clazz) {
		return false;
	}

	@Override
	@Deprecated
	public boolean hasPermissionToZMServer(Class<? extends Base> clazz) {
		return false;
	}

	@Override
	@Deprecated
	public boolean hasPermissionToCard(Class<? extends Base> clazz) {
		return false;
	}

	@Override
	@Deprecated
	public String getZMTableName(Class<? extends Base> clazz) {
		return null;
	}

	@Override
	@Deprecated
	public String getCardTableName(Class<? extends Base> clazz) {
		return null;
	}

}
