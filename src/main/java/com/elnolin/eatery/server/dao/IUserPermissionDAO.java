package com.elnolin.eatery.server.dao;

/**
 * 用户扩展权限点的取值，按权限点编码(如"0003"强制折扣下限、"0004"财务联打印次数、"0005"是否限制欠款、"0006"最大欠款)读取
 */
public interface IUserPermissionDAO {

	/**
	 * 权限值(数值)，用户未设置或不是数值时返回缺省值
	 */
	Double getPermissionDouble(String userId, String code, Double defaultValue);

	/**
	 * 权限值(整数)，用户未设置或不是整数时返回缺省值
	 */
	Integer getPermissionInteger(String userId, String code, Integer defaultValue);
}
