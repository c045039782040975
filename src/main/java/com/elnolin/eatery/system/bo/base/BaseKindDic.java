/*
 * Abstract dictionary-category row for table KINDDIC, holding a code, a name and the id of the
 * system type it belongs to. Unlike BaseLangDic, it extends Base rather than BaseDiff. Each
 * constant gives the column name of one field.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 字典分类
 * @对象功能:KindDic对象
 */
public abstract class BaseKindDic extends Base {

	public BaseKindDic() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "KINDDIC";
    public static final String CODE = "CODE";
    public static final String NAME = "NAME";
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

	/** 编码 */
	private String code;
	/** 名称 */
	private String name;
	/** 所属系统类型标识 */
	private String systemTypeId;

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

	public String getSystemTypeId() {
		return systemTypeId;
	}

	public void setSystemTypeId(String systemTypeId) {
		this.systemTypeId = systemTypeId;
	}

}
