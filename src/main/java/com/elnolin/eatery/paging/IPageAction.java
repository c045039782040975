/*
 * Paging contract: it adds a start offset, a row limit, a success flag and the resulting Page to
 * the sort settings of ISortAction.
 */
package com.elnolin.eatery.paging;

import com.elnolin.eatery.bo.Page;

/**
 * 分页接口
 * 
 * 
 */
public interface IPageAction  extends ISortAction{

    public void setStart(Integer start);

    public void setLimit(Integer limit);

    public boolean isSuccess();

    public Page<?> getPage();

}
