/*
 * Holds one data-format option: an integer data type, a format string, a sample of formatted
 * output and a sort position, with TABLE_NAME and one upper-case constant per field naming the
 * DATAFORMATOPTION table and its columns. Each getter returns its stored value and each setter
 * stores its argument unchanged.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 基础数据格式设置
 */
public class BaseDataFormatOption extends BaseDiff {

	/**
	 * The serialization id is fixed, so changing it stops instances serialized earlier from being
	 * read back.
	 */
	private static final long serialVersionUID = -3855376492907861762L;

	public static final String TABLE_NAME = "DATAFORMATOPTION";
	public static final String DATATYPE = "DATATYPE";
	public static final String DATAFORMAT = "DATAFORMAT";
	public static final String EXAMPLE = "EXAMPLE";
	public static final String SORTCODE = "SORTCODE";

	private Integer dataType;
	private String dataFormat;
	private String example;
	private Integer sortCode;

	public Integer getDataType() {
		return this.dataType;
	}

	public void setDataType(Integer value) {
		this.dataType = value;
	}

	public String getDataFormat() {
		return this.dataFormat;
	}

	public void setDataFormat(String value) {
		this.dataFormat = value;
	}

	public String getExample() {
		return this.example;
	}

	public void setExample(String value) {
		this.example = value;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	public void setSortCode(Integer value) {
		this.sortCode = value;
	}

}
