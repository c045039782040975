/*
 * View-package subclass of the production Printer with no members of its own beyond
 * serialVersionUID.
 */
package com.elnolin.eatery.view.bo;

/**
 * 打印机视图：打印机及其型号信息（型号名称、接口类型、打印方式）
 */
public class Printer extends com.elnolin.eatery.produce.bo.Printer {

	private static final long serialVersionUID = 1L;
}
