/*
 * Answers system-wide lookups: dictionary items, configuration values, the business date from the
 * opening-time plan, user action lists, and permission and module checks. Mapped iBATIS statements
 * serve the list queries, while configuration, plan, user and module lookups go through IBaseDAO
 * with QueryBuilder criteria built by the injected factory. Both baseDAO and queryBuilderFactory
 * are injected by Spring and must be present before those lookups run. Configuration reads share
 * one resolution order: the stored Config value, then the ConfigItem's own default, then the
 * caller's default.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.EntityModule;
import com.elnolin.eatery.security.bo.Module;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.system.bo.Config;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.util.OpenTimeUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.ConfigValue;
import com.elnolin.eatery.view.bo.ShortcutVO;
import com.elnolin.query.QueryBuilder;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 系统全局DAO
 * <p>
 * 提供系统的全局功能
 * </p>
 */
@Repository
public class SystemDAOImpl extends AnnotationSqlMapClientDaoSupport implements ISystemDAO {
	/**
	 * Generic persistence used with QueryBuilder criteria and for loading a User by ID; set
	 * through setBaseDAO.
	 */
	private IBaseDAO baseDAO;
	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	public SystemDAOImpl() {

	}

	@Autowired
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * 根据字典的item编码获取字典的内容列表
	 * 
	 * @param itemCode       字典项编码
	 * @return 字典内容列表
	 */
	@Override
	public final List<DicItem> findDicItems(String itemCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("itemCode", itemCode);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("DicItemService.findByDicCode", map);
	}

	/**
	 * 根据配置项编号决定配置值的内容。
	 * 
	 * @param code         配置项编号
	 * @param defaultValue 缺省值
	 * @return configValue 配置值内容，若值不存在或者配置代码找不到，将返回缺省值
	 */
	@Override
	public final String getConfigValue(String code, String defaultValue) {
		// A missing item and a missing value both fall back to the caller's default, e.g. a code
		// with no ConfigItem returns defaultValue unchanged.
		ConfigItem configItem = findConfigItem(code);
		if (configItem == null) {
			// 未找到配置项,返回缺省值
			return defaultValue;
		}
		String value  =readConfigValue(configItem);
		if (value == null) {
			// 未找到配置值,返回缺省值
			return defaultValue;
		}
		return value;

	}

	/**
	 * Resolves a value for one item: the first Config row whose CONFIGITEMID matches, if its value
	 * is non-empty, otherwise the item's own default if non-empty, otherwise null; empty strings
	 * count as absent at both steps.
	 */
	private String readConfigValue(ConfigItem configItem) {
		String value;
		String configItemId = configItem.getId();
		QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Config.class);
		builder.eq("CONFIGITEMID", configItemId);
		List<Config> list = this.baseDAO.query(Config.class, builder);
		if ((list != null) && (!list.isEmpty())) {
			// Only the first matching row is used when several exist.
			Config config = list.iterator().next();
			value = config.getValue();
			if (!StringUtil.isEmpty(value)) {
				return value;
			}
		}
		if (!StringUtil.isEmpty(configItem.getDefaultValue())) {
			// 找到默认值，返回默认值
			return configItem.getDefaultValue();
		}
		return null;
	}

	/**
	 * 根据配置项编号决定配置值的内容。
	 * 
	 * @param code         配置项编号
	 * @param defaultValue 缺省值
	 * @return configValue 配置值内容，若值不存在或者配置代码找不到，将返回缺省值
	 */
	@Override
	public final Short getConfigShortValue(String code, Short defaultValue) {
		String value;
		ConfigItem configItem = findConfigItem(code);
		if (configItem == null) {
			// 未找到配置项,返回缺省值
			return defaultValue;
		}
		value  =readConfigValue(configItem);
		if (value == null) {
			// 未找到配置值,返回缺省值
			return defaultValue;
		}
		// The text is parsed as a decimal short, so a value like "12" gives 12 while a non-numeric
		// or out-of-range value such as "40000" throws NumberFormatException.
		return new Short(value);
	}

	/**
	 * 获取配置项{@link ConfigItem}
	 * 
	 * @param code 配置项编码
	 * @return configItem 配置项
	 */
	private ConfigItem findConfigItem(String code) {
		// Matches on the CODE column and returns the first item found, or null when none exists.
		QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(ConfigItem.class);
		builder.eq("CODE", code);
		List<ConfigItem> list = this.baseDAO.query(ConfigItem.class, builder);
		if ((list != null) && (!list.isEmpty())) {
			return list.iterator().next();
		}
		return null;
	}

	@Override
	public Date getCurrentBizDate() {
		OpenTimePlan plan = getOpenTimePlan();
		// Passes the plan with an offset of 0 to OpenTimeUtils; the plan is null when no
		// OpenTimePlan is stored.
		return OpenTimeUtils.getBizDate(plan, 0);
	}

	/**
	 * 
	 * @return 查询指定时间点的营业日
	 * @see ISystemDAO#getBizDateOf(Date)
	 */
	@Override
	public final Date getBizDateOf(Date date) {
		OpenTimePlan plan = getOpenTimePlan();
		return OpenTimeUtils.getBizDateOf(plan, date);
	}

	/**
	 * 获取营业时间方案
	 */
	@Override
	public OpenTimePlan getOpenTimePlan() {
		// No criteria are added, so the first of all stored plans is used.
		QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(OpenTimePlan.class);
		List<OpenTimePlan> list = this.baseDAO.query(OpenTimePlan.class, builder);
		if ((list != null) && (!list.isEmpty())) {
			return list.iterator().next();
		}
		return null;
	}

	/**
	 * 返回用户的功能权限
	 * 
	 * @param userId       用户id
	 * @return action列表
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final List<Action> getUserActions(String userId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("USERID", userId);
		map.put("systemTypeId", Platform.getSystemTypeId());
		List<Action> actions = (List<Action>)getSqlMapClientTemplate().queryForList(
				"UserActionService.getUserActionsById", map);
		// Sorts the fetched list in place by action code, so callers receive actions in ascending
		// code order.
		Collections.sort(actions, new Comparator<Action>() {
			@Override
			public int compare(Action o1, Action o2) {
				return o1.getCode().compareTo(o2.getCode());
			}
		});
		return actions;
	}

	/**
	 * 获取超级用户权限
	 * 
	 * @return 超级用户权限
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Action> getUserActionsBySupper() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("systemTypeId", Platform.getSystemTypeId());
		List<Action> actions = (List<Action>) getSqlMapClientTemplate().queryForList("UserActionService.getUserActionsBySupper", map);
		// Unlike getUserActions, this orders by module code rather than action code.
		Collections.sort(actions, new Comparator<Action>() {
			@Override
			public int compare(Action o1, Action o2) {
				return o1.getModuleCode().compareTo(o2.getModuleCode());
			}
		});
		return actions;
	}

	/**
	 * 获取当前门店的用户
	 * 
	 * @return 用户列表
	 */
	@Override
	public List<User> getUsers() {
		return getSqlMapClientTemplate().queryForList("EateryUserService.getUsers", Platform.getEntityId());
	}

	/**
	 * 获取配置的值
	 * 
	 * @return 配置值列表
	 */
	@Override
	public List<ConfigValue> getConfigValues() {
		return getSqlMapClientTemplate().queryForList("SystemLoad.getConfigValues", Platform.getEntityId());
	}

	/**
	 * 获取所有的快捷方式
	 * 
	 * @return 快捷方式列表
	 */
	@Override
	public List<ShortcutVO> getShortcutVOs() {
		return getSqlMapClientTemplate().queryForList("SystemLoad.getShortcuts", Platform.getEntityId());
	}

	/**
	 * 判断用户是否有权限
	 * 
	 * @param userId 员工id
	 * @param permissionCode 权限编码
	 * @return 是否有权限
	 */
	@Override
	public final boolean hasUserPermission(String userId, String permissionCode) {
		User user = baseDAO.get(User.class, userId);
		// A user whose isSupper equals Base.TRUE passes every permission check without the count
		// query.
		if (Base.TRUE.equals(user.getIsSupper())) {
			return true;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("userId", userId);
		map.put("permissionCode", permissionCode);
		map.put("systemTypeId", Platform.getSystemTypeId());
		Integer permissionSum = (Integer) getSqlMapClientTemplate().queryForObject("UserActionService.isUserHasPermission",map);
		// Any positive count of matching permissions grants access; zero denies it.
		if (permissionSum.intValue() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean isModuleEnabled(String moduleCode) {
	    
		// Looks up the module by CODE; an unknown code skips both checks and returns false.
		QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Module.class);
		builder.eq("CODE", moduleCode);
		List<Module> modules = this.baseDAO.query(Module.class, builder);
		Module module = null;
		if ((modules != null) && (!modules.isEmpty())) {
			module = modules.iterator().next();
		}
		if (module != null) {
			// A required module is enabled regardless of entity assignments.
			if (Base.TRUE.equals(module.getIsRequired())) {
				return true;
			}

			QueryBuilder builder1 = this.queryBuilderFactory.createQueryBuilder(EntityModule.class);
			builder1.eq("MODULEID", module.getId());

			List<EntityModule> entityModules = this.baseDAO.query(EntityModule.class, builder1);
			// Otherwise the module counts as enabled when at least one EntityModule row references
			// its ID.
			if ((entityModules != null) && (entityModules.size() > 0)) {
				return true;
			}
		}

		return false;
	}
	
	

}
