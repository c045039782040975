/*
 * Usage statistics record that adds an int code and a list of RawUseMenu entries.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawUse;

import java.util.List;

/**
 * 耗用统计表
 *
 */
public class RawUse extends BaseRawUse {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The code is a primitive int, so it reads 0 until it is set. The list reads null until it is
	 * set, and the setter stores the caller's list as given.
	 */
	private int code; // 服务器端返回码
	// 仓库与商品关系集合
	private List<RawUseMenu> rawUseMenus;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<RawUseMenu> getRawUseMenus() {
		return rawUseMenus;
	}

	public void setRawUseMenus(List<RawUseMenu> rawUseMenus) {
		this.rawUseMenus = rawUseMenus;
	}

}
