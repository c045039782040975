/*
 * Holds the dish list and the wait flag for a dish-order slip. In fillVO it copies them, with the
 * people count, into an InstanceAddVO once super.fillVO has run, so the setters must be called
 * before the VO is filled.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IInstanceAddPrintDataProvider;
import com.elnolin.eatery.print.vo.InstanceAddVO;
import com.elnolin.eatery.print.vo.InstanceVO;

/**
 * 点菜单的数据
 */
public class InstanceAddProvider extends AbstractBackendPrintDataProvider<InstanceAddVO>
        implements IInstanceAddPrintDataProvider {

    /**
     * Starts empty, so a VO filled before setInstances is called gets an empty array rather than
     * null.
     */
    private InstanceVO[] instances = new InstanceVO[0];

    private Short isWait;

    @Override
    public void setInstances(InstanceVO[] instances) {
        this.instances = instances;
    }

    public InstanceVO[] getInstances() {
        return instances;
    }

    @Override
    public void setIsWait(Short isWait) {
        this.isWait = isWait;
    }

    @Override
    protected final void fillVO(InstanceAddVO ret) {
        super.fillVO(ret);
        ret.setInstances(this.instances);
        ret.setPeopleCount(getPeopleCount());
        ret.setIsWait(this.isWait);
    }
}
