/*
 * Holds the returned dishes for a dish-return slip. In fillVO it copies them, with the people
 * count, into an InstanceMinusVO once super.fillVO has run.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IInstanceMinusPrintDataProvider;
import com.elnolin.eatery.print.vo.InstanceMinusVO;
import com.elnolin.eatery.print.vo.InstanceVO;

/**
 * 退菜单的数据
 */
public class InstanceMinusProvider extends AbstractBackendPrintDataProvider<InstanceMinusVO>
        implements IInstanceMinusPrintDataProvider {

    /**
     * Empty by default, so fillVO copies no dishes, not null, if setInstances is never called.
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
    protected final void fillVO(InstanceMinusVO ret) {
        super.fillVO(ret);
        ret.setInstances(this.instances);
        ret.setPeopleCount(getPeopleCount());
    }
}
