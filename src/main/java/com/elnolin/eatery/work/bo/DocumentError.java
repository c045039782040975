/*
 * Print document error entity; it adds only a serial version to BaseDocumentError.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseDocumentError;

/**
 * 打印文档错误
 */
public class DocumentError extends BaseDocumentError {

    private static final long serialVersionUID = 1L;

}
