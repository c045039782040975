/*
 * Device business object that adds shared Short codes for all network devices, the printer kind,
 * and wired versus wireless links.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseDevice;

public class Device extends BaseDevice {

    public static Short DEVICE_INTERNET = -1;//标识所有的网络设备

    public static Short DEVICEKIND_PRINTER = 1;//打印机

    public static Short LINK_KIND_WARE = 1;//有线連接

    public static Short LINK_KIND_WARELESS_ = 2;//无线連接

    private static final long serialVersionUID = 1L;

}
