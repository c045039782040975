/*
 * Receives the field to sort on and the sort direction.
 */
package com.elnolin.eatery.paging;

/**
 * 排序接口
 * 
 * 
 */
public interface ISortAction {

    public void setDir(String dir);

    public void setSort(String sort);
}
