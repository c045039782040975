/*
 * Adds the inputs of a back-office slip to the base provider: order, current and earlier seat and
 * area, waiter, title and index, all set before getPrintData builds the VO.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;

/**
 * 后台（出品、厨房）单据的打印数据提供器
 */
public interface IBackendPrintDataProvider<T extends PrintVO> extends IPrintDataProvider<T> {

    void setArea(Area area);

    void setOldArea(Area area);

    void setIndex(String index);

    void setOrder(Order order);

    void setSeat(Seat seat);

    void setOldSeat(Seat seat);

    void setTitle(String title);

    void setWaiter(User waiter);
}
