package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.view.bo.ConfigValue;
import com.elnolin.eatery.view.bo.ShortcutVO;

import java.util.Date;
import java.util.List;

/**
 * 系统全局DAO：配置、营业日、权限、模块等
 */
public interface ISystemDAO {

	/**
	 * 根据字典的item编码获取字典的内容列表
	 */
	List<DicItem> findDicItems(String itemCode);

	/**
	 * 根据配置项编号取配置值，找不到时返回缺省值
	 */
	String getConfigValue(String code, String defaultValue);

	/**
	 * 根据配置项编号取配置值(Short)，找不到时返回缺省值
	 */
	Short getConfigShortValue(String code, Short defaultValue);

	/**
	 * 当前营业日
	 */
	Date getCurrentBizDate();

	/**
	 * 指定时间点的营业日
	 */
	Date getBizDateOf(Date date);

	/**
	 * 营业时间方案
	 */
	OpenTimePlan getOpenTimePlan();

	/**
	 * 用户的功能权限
	 */
	List<Action> getUserActions(String userId);

	/**
	 * 超级用户权限
	 */
	List<Action> getUserActionsBySupper();

	/**
	 * 当前门店的用户
	 */
	List<User> getUsers();

	/**
	 * 配置的值
	 */
	List<ConfigValue> getConfigValues();

	/**
	 * 所有的快捷方式
	 */
	List<ShortcutVO> getShortcutVOs();

	/**
	 * 判断用户是否有权限
	 */
	boolean hasUserPermission(String userId, String permissionCode);

	/**
	 * 模块是否启用
	 */
	boolean isModuleEnabled(String moduleCode);
}
