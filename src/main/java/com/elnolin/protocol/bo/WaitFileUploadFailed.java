/*
 * Concrete failed-upload record that adds one cause code: 1 means the file no longer exists.
 */
package com.elnolin.protocol.bo;

import com.elnolin.protocol.bo.base.BaseWaitFileUploadFailed;

public class WaitFileUploadFailed extends BaseWaitFileUploadFailed {
	private static final long serialVersionUID = -702567011434404256L;

	/**
	 * 上传失败原因：文件已不存在
	 */
	public static final Short CAUSE_FILE_NOT_EXIST = 1;
}
