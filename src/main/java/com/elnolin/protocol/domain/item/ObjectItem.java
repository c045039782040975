/*
 * Serializable record wrapper holding a data object plus an optional file name and content. The
 * constructor stores the array as given, and getFile returns that same array.
 */
package com.elnolin.protocol.domain.item;

import java.io.Serializable;

/**
 * 数据包中的一条记录:数据对象,以及随附的文件(文件名与内容,可为空)。
 */
public class ObjectItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object item;

	private String fileName;

	private byte[] file;

	public ObjectItem() {
	}

	public ObjectItem(Object item, String fileName, byte[] file) {
		this.item = item;
		this.fileName = fileName;
		this.file = file;
	}

	public Object getItem() {
		return item;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getFile() {
		return file;
	}
}
