/*
 * Output device bound to a production point, with all fields inherited from its base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePointOutputDevice;

/**
 * 出品点输出设备
 */
public class PointOutputDevice extends BasePointOutputDevice {

    private static final long serialVersionUID = 1L;

}
