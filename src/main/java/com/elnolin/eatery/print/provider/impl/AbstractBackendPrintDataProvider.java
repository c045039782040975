/*
 * Base for back-office slip providers: setters store the business objects, and getPrintData
 * creates a VO of the subclass's type argument by reflection, then fillVO copies title, index,
 * order code, inner code and memo, area and seat names, waiter and operator into it. Subclasses
 * extend fillVO for their own fields; getPrintData itself is final, so every VO goes through the
 * same create-then-fill path and each call returns a new VO.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.print.provider.IBackendPrintDataProvider;
import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;

import java.lang.reflect.ParameterizedType;

/**
 * 后台（出品）单据数据提供器的基类：单据头信息取自订单、座位、区域、服务员与操作人
 */
public abstract class AbstractBackendPrintDataProvider<T extends PrintVO> implements IBackendPrintDataProvider<T> {

    private String title;

    private String index;

    private Order order;

    private Area area;

    private Area oldArea;

    private Seat seat;

    private Seat oldSeat;

    private User waiter;

    private User operator;

    protected IMapService mapService;

    /**
     * The VO type is the direct superclass's type argument, so the VO needs a public no-arg
     * constructor.
     */
    @Override
    public final T getPrintData() {
        T ret;
        try {
            // InstantiationException means the VO type is abstract or has no no-arg constructor;
            // both reflection failures become an unchecked IllegalStateException so getPrintData
            // declares nothing.
            ret = getObjectType().newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        fillVO(ret);
        return ret;
    }

    @SuppressWarnings("unchecked")
    protected Class<T> getObjectType() {
        // For a subclass declared as extends AbstractBackendPrintDataProvider<InstanceAddVO> this
        // yields InstanceAddVO; only a direct subclass with a concrete type argument works,
        // otherwise a cast fails with ClassCastException or the wrong type argument is picked.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Null sources leave the VO field unset.
     */
    protected void fillVO(T ret) {
        // Unlike the guarded fields below, title and index are written even when null.
        ret.setIndex(this.index);
        ret.setTitle(this.title);
        if (this.order != null) {
            // Code, inner code and memo all come from the order, so without an order the VO gets
            // none of them.
            ret.setCode(String.valueOf(this.order.getCode()));
            ret.setInnerCode(this.order.getInnerCode());
            ret.setMemo(this.order.getMemo());
        }
        if (this.area != null) {
            ret.setArea(this.area.getName());
        }
        if (this.seat != null) {
            ret.setSeat(this.seat.getName());
        }
        if (this.waiter != null) {
            ret.setWaiter(this.waiter.getName());
        }
        if (this.operator != null) {
            // The operator's name fills both the operator and the printed-by fields.
            ret.setOperator(this.operator.getName());
            ret.setPrintBy(this.operator.getName());
        }
    }

    /**
     * 订单的就餐人数，没有时为0
     */
    protected int getPeopleCount() {
        // Guards both a missing order and a missing count, e.g. an order with no people count
        // gives 0 rather than a NullPointerException.
        if (this.order == null || this.order.getPeopleCount() == null) {
            return 0;
        }
        return this.order.getPeopleCount().intValue();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndex() {
        return index;
    }

    @Override
    public void setIndex(String index) {
        this.index = index;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
    }

    public Area getArea() {
        return area;
    }

    @Override
    public void setArea(Area area) {
        this.area = area;
    }

    public Area getOldArea() {
        return oldArea;
    }

    @Override
    public void setOldArea(Area oldArea) {
        this.oldArea = oldArea;
    }

    public Seat getSeat() {
        return seat;
    }

    @Override
    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public Seat getOldSeat() {
        return oldSeat;
    }

    @Override
    public void setOldSeat(Seat oldSeat) {
        this.oldSeat = oldSeat;
    }

    public User getWaiter() {
        return waiter;
    }

    @Override
    public void setWaiter(User waiter) {
        this.waiter = waiter;
    }

    @Override
    public User getOperator() {
        return operator;
    }

    @Override
    public void setOperator(User operator) {
        this.operator = operator;
    }

    @Override
    public void setMapService(IMapService mapService) {
        this.mapService = mapService;
    }
}
