package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.InstanceMinusVO;

/**
 * 退菜单
 */
public interface IInstanceMinusPrintDataProvider extends IInstancePrintDataProvider<InstanceMinusVO> {

}
