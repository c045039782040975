/*
 * Abstract multi-language dictionary row for table LANGDIC that holds a code and a name on top of
 * BaseDiff. CODE and NAME give their column names, and the accessors do no checks.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 多语言字典
 * @对象功能:LangDic对象
 */
public abstract class BaseLangDic extends BaseDiff {

	public BaseLangDic() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "LANGDIC";
    public static final String CODE = "CODE";
    public static final String NAME = "NAME";

	/** 编码 */
	private String code;
	/** 名称 */
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
