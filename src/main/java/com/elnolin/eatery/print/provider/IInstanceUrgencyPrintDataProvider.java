package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.InstanceUrgencyVO;

/**
 * 菜品加急单
 */
public interface IInstanceUrgencyPrintDataProvider extends IInstancePrintDataProvider<InstanceUrgencyVO> {

}
