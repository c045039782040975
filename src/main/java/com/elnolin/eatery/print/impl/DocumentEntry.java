/*
 * Holds one print document in the print queue: its stored info, rendered content, source entries,
 * target printer, cash-drawer option, and error message and kind fields. compareTo orders entries
 * for the queue. getDocumentDetails expands the point print entry into one detail per item.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.print.IIndexable;
import com.elnolin.eatery.print.OpenCashDrawerType;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.work.bo.DocumentInfo;
import com.elnolin.eatery.work.bo.TotalPay;

import java.io.Serializable;

/**
 * 打印文档：文档信息、打印内容及打印状态，作为文档队列的元素。
 * 队列中优先级高的先出，同优先级按入队序号先后。
 */
public class DocumentEntry implements Serializable, Comparable<DocumentEntry>, IIndexable {

    private static final long serialVersionUID = -3260581066434960562L;

    /**
     * 打印错误类型
     */
    public enum ErrorType {
        /** 可重试 */
        RECOVERABLE,
        /** 不可恢复，不再打印 */
        UNRECOVERABLE
    }

    /**
     * Queue sequence number set through IIndexable; it breaks ties between equal priorities.
     */
    private long index;

    /**
     * Defaults to NORMAL; a null set later compares as ordinal 0.
     */
    private Priority priority = Priority.NORMAL;

    private DocumentInfo documentInfo;

    /** 打印内容（模板结果） */
    private String content;

    private ChangeType changeType;

    private PointPrintBillEntry pointPrintBillEntry;

    /** 直接打印时指定的输出设备 */
    private Printer outputDevice;

    private OpenCashDrawerType openCashDrawerType;

    private TotalPay totalPay;

    private String errorMessage;

    private ErrorType errorType;

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public void setIndex(long index) {
        this.index = index;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public PointPrintBillEntry getPointPrintBillEntry() {
        return pointPrintBillEntry;
    }

    public void setPointPrintBillEntry(PointPrintBillEntry pointPrintBillEntry) {
        this.pointPrintBillEntry = pointPrintBillEntry;
    }

    public Printer getOutputDevice() {
        return outputDevice;
    }

    public void setOutputDevice(Printer outputDevice) {
        this.outputDevice = outputDevice;
    }

    /**
     * 打印所用的输出设备，同 getOutputDevice
     */
    public Printer getPrinter() {
        // Returns the same field as getOutputDevice; there is no separate printer field.
        return outputDevice;
    }

    public OpenCashDrawerType getOpenCashDrawerType() {
        return openCashDrawerType;
    }

    public void setOpenCashDrawerType(OpenCashDrawerType openCashDrawerType) {
        this.openCashDrawerType = openCashDrawerType;
    }

    public TotalPay getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(TotalPay totalPay) {
        this.totalPay = totalPay;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * 文档的明细：每个打印项对应的点打印单（没有时为打印单），无打印项时为空数组
     */
    public DocumentDetailEntry[] getDocumentDetails() {
        // Without a point print entry, the document has no details and an empty array is returned,
        // never null.
        if (pointPrintBillEntry == null) {
            return new DocumentDetailEntry[0];
        }
        PrintBillEntry[] items = pointPrintBillEntry.getItems();
        DocumentDetailEntry[] details = new DocumentDetailEntry[items.length];
        for (int i = 0; i < items.length; i++) {
            // Each detail prefers the item's point print bill and falls back to its print bill,
            // which may also be null.
            Base detail = items[i].getPointPrintBill() != null ? items[i].getPointPrintBill()
                    : items[i].getPrintBill();
            // Detail order matches item order, and each detail refers back to this entry.
            details[i] = new DocumentDetailEntry(this, items[i], detail);
        }
        return details;
    }

    /**
     * Higher priority first, then the smaller queue index.
     */
    @Override
    public int compareTo(DocumentEntry o) {
        // A null priority counts as ordinal 0, the lowest rank.
        int p1 = priority == null ? 0 : priority.ordinal();
        int p2 = o.priority == null ? 0 : o.priority.ordinal();
        if (p1 != p2) {
            // The comparison is reversed so a larger ordinal sorts first; for example, ordinals 2
            // and 1 give -1, putting the ordinal-2 entry at the head of a min-heap queue.
            return p1 > p2 ? -1 : 1;
        }
        // Ties fall back to the queue index, smaller first, so equal priorities keep enqueue
        // order; the explicit comparison avoids long overflow.
        return index < o.index ? -1 : (index == o.index ? 0 : 1);
    }

    @Override
    public String toString() {
        // Only the document id is printed, not the content.
        return "DocumentEntry [index=" + index + ", priority=" + priority + ", changeType=" + changeType
                + ", documentId=" + (documentInfo == null ? null : documentInfo.getId()) + "]";
    }
}
