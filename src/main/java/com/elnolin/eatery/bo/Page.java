/*
 * Holds paging input and output. Callers set showPage, pageSize and recordCount, call page(), and
 * then read pageCount and firstResult to fetch the slice they store in records. page() fills
 * neither records nor recordCount.
 */
package com.elnolin.eatery.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：页号从1开始.
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int showPage = 1;
    private int pageSize;
    private int recordCount;
    private int pageCount;
    private int firstResult;
    private List<T> records;

    /** 按记录数算出页数，把超出范围的页号拉回，并算出首条记录的下标(从0开始) */
    public void page() {
        // Ceiling division: 25 records at size 10 gives 3 pages, and a size of 0 or less gives 0
        // pages.
        pageCount = pageSize > 0 ? (recordCount + pageSize - 1) / pageSize : 0;
        // With 0 pages, showPage first drops to 0 and is then raised to 1, so firstResult comes
        // out as 0.
        if (showPage > pageCount) {
            showPage = pageCount;
        }
        if (showPage < 1) {
            showPage = 1;
        }
        // Page 3 at size 10 starts at index 20.
        firstResult = (showPage - 1) * pageSize;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        // A null count is taken as 0, so page() then gives 0 pages.
        this.recordCount = recordCount == null ? 0 : recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        // page() overwrites whatever is set here.
        this.pageCount = pageCount;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
