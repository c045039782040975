/*
 * Holds the dishes to rush for an urgent-dish slip. In fillVO it copies them, with the people
 * count, into an InstanceUrgencyVO once super.fillVO has run.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IInstanceUrgencyPrintDataProvider;
import com.elnolin.eatery.print.vo.InstanceUrgencyVO;
import com.elnolin.eatery.print.vo.InstanceVO;

/**
 * 菜品加急单的数据
 */
public class InstanceUrgencyProvider extends AbstractBackendPrintDataProvider<InstanceUrgencyVO>
        implements IInstanceUrgencyPrintDataProvider {

    /**
     * Empty until setInstances is called, so an unset list prints as no dishes rather than null.
     */
    private InstanceVO[] instances = new InstanceVO[0];

    @Override
    public void setInstances(InstanceVO[] instances) {
        this.instances = instances;
    }

    public InstanceVO[] getInstances() {
        return instances;
    }

    @Override
    protected final void fillVO(InstanceUrgencyVO ret) {
        super.fillVO(ret);
        ret.setInstances(this.instances);
        ret.setPeopleCount(getPeopleCount());
    }
}
