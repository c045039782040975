/*
 * Abstract error entry for the document print queue that links a document id and a print queue
 * name to an error message. All three are plain strings, each with an upper-case name constant and
 * a plain accessor pair.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 单据打印队列错误信息
 * 
 *
 */
public abstract class BaseDocumentError extends BaseDiff {

    private static final long serialVersionUID = 1L;


    /**
     * PRINTNAME below matches the constant of the same name in BaseDocumentInfo and the other
     * queue records.
     */
    public static final String TABLE_NAME = "DOCUMENTERROR";

    public static final String DOCUMENTID = "DOCUMENTID";
    public static final String PRINTNAME = "PRINTNAME";
    public static final String ERRORMESSAGE = "ERRORMESSAGE";

    /**
     * 打印标识
     */
    private String documentId;
    //打印队列名称
    private String printName;
    //打印的错误信息
    private String errorMessage;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
