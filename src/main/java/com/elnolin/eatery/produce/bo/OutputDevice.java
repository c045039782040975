/*
 * Output device business object that adds print mode and interface codes to BaseOutputDevice. It
 * also adds model and backup name fields with plain accessors.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseOutputDevice;

public class OutputDevice extends BaseOutputDevice {

	/**
	 * Mode codes use the same numbering as PrinterModel, where 1 is POS, and PrinterModel's 2 is
	 * the driver.
	 */
	public static final Short POS_MODE = 1;//POS

	public static final Short DRIVE_MODE = 2;//驱动

	/**
	 * Interface codes are 1 serial, 2 parallel and 3 network, the numbering that
	 * PrinterModel.INTERFACEKIND_NET follows with its value of 3.
	 */
	public static final Short COM_INTERFACE = 1;//串口

	public static final Short LPT_INTERFACE = 2;//并口

	public static final Short NETWORK_INTERFACE = 3;//网络

    private static final long serialVersionUID = 1L;

	/**
	 * 型号名称
	 */
	private String modelName;

	/**
	 * 备机名称
	 */
	private String backUpName;

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getBackUpName() {
		return backUpName;
	}

	public void setBackUpName(String backUpName) {
		this.backUpName = backUpName;
	}

}
