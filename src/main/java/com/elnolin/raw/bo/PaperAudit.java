/*
 * Concrete PAPERAUDIT entity; everything beyond its serialVersionUID comes from BasePaperAudit.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BasePaperAudit;

/**
 * 单据审核
 */
public class PaperAudit extends BasePaperAudit {

    private static final long serialVersionUID = 1L;

}
