/*
 * Declares the ordered-dish adapter, whose single untyped adapt serves both typed defaults. An
 * Instance array or a point print entry goes in, and the result is always cast to an InstanceVO
 * array.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.print.impl.PointPrintBillEntry;
import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.work.bo.Instance;

/**
 * 点菜数据到打印VO的适配
 */
public interface IInstanceAdapter {

    /**
     * 可适配 Instance、Instance[] 及 PointPrintBillEntry
     */
    Object adapt(Object input);

    default InstanceVO[] adapt(Instance[] instances) {
        return (InstanceVO[]) adapt((Object) instances);
    }

    /**
     * 点打印单中各项的菜品
     */
    default InstanceVO[] getInstances(PointPrintBillEntry entry) {
        return (InstanceVO[]) adapt((Object) entry);
    }
}
