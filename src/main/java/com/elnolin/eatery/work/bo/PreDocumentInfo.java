/*
 * Pending print document entity that adds nothing beyond its base class BasePreDocumentInfo.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BasePreDocumentInfo;

/**
 * 待生成的打印文档
 */
public class PreDocumentInfo extends BasePreDocumentInfo {

    private static final long serialVersionUID = 1L;

}
