/*
 * Adds the listed dish instances to the back-office inputs; the add, minus and urgency slips build
 * on it.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.print.vo.PrintVO;

/**
 * 菜品变更单的打印数据提供器
 */
public interface IInstancePrintDataProvider<T extends PrintVO> extends IBackendPrintDataProvider<T> {

    void setInstances(InstanceVO[] instances);
}
