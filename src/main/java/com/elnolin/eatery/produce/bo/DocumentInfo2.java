/*
 * Print document record; all its fields come from the base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseDocumentInfo2;

/**
 * 打印文档记录
 */
public class DocumentInfo2 extends BaseDocumentInfo2 {

    private static final long serialVersionUID = 1L;

}
