/*
 * Print document entity that adds nothing beyond the fields and columns of BaseDocumentInfo.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseDocumentInfo;

/**
 * 打印文档
 */
public class DocumentInfo extends BaseDocumentInfo {

    private static final long serialVersionUID = 1L;

}
