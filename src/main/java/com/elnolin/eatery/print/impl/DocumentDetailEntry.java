/*
 * Immutable triple linking one printed item to its document and its source record.
 * DocumentEntry.getDocumentDetails creates one for each print bill entry of a point print entry.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;

import java.io.Serializable;

/**
 * 文档中的一个打印项
 */
public class DocumentDetailEntry implements Serializable {

    private static final long serialVersionUID = 4012986253451870153L;

    /**
     * Back reference to the owning document, set by getDocumentDetails.
     */
    private final DocumentEntry documentEntry;

    private final PrintBillEntry printBillEntry;

    /** 打印项的来源数据：点打印单或打印单 */
    private final Base documentDetail;

    public DocumentDetailEntry(DocumentEntry documentEntry, PrintBillEntry printBillEntry, Base documentDetail) {
        this.documentEntry = documentEntry;
        this.printBillEntry = printBillEntry;
        this.documentDetail = documentDetail;
    }

    public DocumentEntry getDocumentEntry() {
        return documentEntry;
    }

    public PrintBillEntry getPrintBillEntry() {
        return printBillEntry;
    }

    public Base getDocumentDetail() {
        return documentDetail;
    }
}
