/*
 * Holds the order, table, staff and shop state that shop print providers collect through setters,
 * and turns it into a print VO on request. getPrintData calls createPrintVO, which instantiates
 * the VO type named by the subclass's generic argument and passes it to fillVO. Subclasses
 * override fillVO, call super first, then add their own fields. Every field except printTime
 * starts null until its setter is called.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.print.provider.IShopPrintDataProvider;
import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.print.vo.ShopPrintVO;
import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;

import lombok.SneakyThrows;

import java.lang.reflect.ParameterizedType;
import java.util.Date;

/**
 * help execute shop information for print vo
 *
 */
public abstract class AbstractShopPrintDataProvider<T extends ShopPrintVO> implements IShopPrintDataProvider<T> {

    /**
     * Fixed when the provider is constructed; later getPrintData calls do not refresh it.
     */
    private final Date printTime = new Date();

    private Shop shop;

    private String title;

    private String index;

    private Order order;

    private Area area;

    private Seat seat;

    private User waiter;

    private User operator;

    private InstanceVO[] instances;

    private ProducePlanPrinter producePlanPrinter;

	/**
	 * Stored for subclasses; nothing in this class reads it.
	 */
	protected IMapService mapService;

    @SneakyThrows
    public final T createPrintVO() {
        T ret = getObjectType().newInstance();
        fillVO(ret);
        return ret;
    }

    public Area getArea() {
        return area;
    }

    public String getIndex() {
        return index;
    }

    public InstanceVO[] getInstances() {
        return instances;
    }

    /**
     * Resolves the print VO type from the subclass's generic superclass argument.
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getObjectType() {
        // Works only when the runtime class directly extends this class with a concrete argument,
        // as CustomerBillProvider does with CustomerBillVO; a further subclass would see a
        // non-parameterized superclass and the cast would fail.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    @Override
    public User getOperator() {
        return operator;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * @return the printTime
     */
    public Date getPrintTime() {
        return printTime;
    }

    public ProducePlanPrinter getProducePlanPrinter() {
        return producePlanPrinter;
    }

    public Seat getSeat() {
        return seat;
    }

    public Shop getShop() {
        return shop;
    }

    public String getTitle() {
        return title;
    }

    public User getWaiter() {
        return waiter;
    }

    /**
     * Copies whatever has been set onto the VO; null sources are skipped, so those VO fields keep
     * the VO's own defaults.
     */
    protected void fillVO(T ret) {
        ret.setIndex(this.getIndex());
        ret.setTitle(this.getTitle());

        // A production-plan printer's name replaces the plain title set just above.
        if (this.getProducePlanPrinter() != null) {
            ret.setTitle(this.getProducePlanPrinter().getName());
        }

        if (this.getShop() != null) {
            ret.setShop(this.getShop().getName());
        }
        if (this.getOrder() != null) {
            // The order code goes through String.valueOf, so a code of 42 prints as "42".
            ret.setCode(String.valueOf(this.getOrder().getCode()));
            ret.setMemo(this.getOrder().getMemo());
        }
        if (this.getArea() != null) {
            ret.setArea(this.getArea().getName());
        }
        if (this.getSeat() != null) {
            ret.setSeat(this.getSeat().getName());
        }
        if (this.getWaiter() != null) {
            ret.setWaiter(this.getWaiter().getName());
        }
        if (this.getOperator() != null) {
            ret.setOperator(this.getOperator().getName());
        }

    }

    @Override
    public void setArea(Area area) {
        this.area = area;
    }

    @Override
    public void setIndex(String index) {
        this.index = index;
    }

    public void setInstances(InstanceVO[] instances) {
        this.instances = instances;
    }

	@Override
	public void setMapService(IMapService mapService) {
		this.mapService = mapService;
	}

	/**
	 * Old area and seat are accepted but discarded; this class keeps no previous location.
	 */
	@Override
	public void setOldArea(Area area) {

	}

	@Override
	public void setOldSeat(Seat seat) {

	}

    @Override
    public void setOperator(User operator) {
        this.operator = operator;
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
    }

    public void setProducePlanPrinter(ProducePlanPrinter producePlanPrinter) {
        this.producePlanPrinter = producePlanPrinter;
    }

    @Override
    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    @Override
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setWaiter(User waiter) {
        this.waiter = waiter;
    }

    /**
     * Builds a new VO on each call from the current field values.
     */
    @Override
    public final T getPrintData() {
        return this.createPrintVO();
    }


}
