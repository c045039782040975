package com.elnolin.protocol;

/**
 * 空注册
 */
public class EmptyTableClassRegist extends AbstractTableClassRegist {
    /** 不进行注册，只是个空的 **/
}
