/*
 * Abstract bean for one PRINTER row that names a printer model by name and id, the port the
 * printer is attached to, and the id of a backup printer. The accessors store and return values
 * unchanged.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 打印机表
 */
public abstract class BasePrinter extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRINTER";

	/**
	 * Constants are the field names in upper case; for example, modelId maps to MODELID.
	 */
	public static final String NAME = "NAME";
	public static final String MODELID = "MODELID";
	public static final String PORT = "PORT";
	public static final String BACKUPID = "BACKUPID";
	
	
	
	/**
	 * 打印机型号名称
	 * ALLOW_NULL 0
	 */
	private String name;
	/**
	 * 打印机型号id
	 * ALLOW_NULL 0
	 */
	private String modelId;
	/**
	 * 打印机型号端口
	 * ALLOW_NULL 0
	 */
	private String port;
	/**
	 * 备用打印机id
	 * ALLOW_NULL 0
	 */
	private String backupId;

    /**
     * 打印机型号名称
     * ALLOW_NULL 0
     */
public String getName(){
		return name;
	}

public void setName(String name){
        this.name=name;
	}
    /**
     * 打印机型号id
     * ALLOW_NULL 0
     */
public String getModelId(){
		// Only the model id is held; the model's settings must be fetched separately.
		return modelId;
	}

public void setModelId(String modelId){
        this.modelId=modelId;
	}
    /**
     * 打印机型号端口
     * ALLOW_NULL 0
     */
public String getPort(){
		// The port is a String and is not parsed here, so a caller that needs a number must parse
		// it and handle NumberFormatException.
		return port;
	}

public void setPort(String port){
        this.port=port;
	}
    /**
     * 备用打印机id
     * ALLOW_NULL 0
     */
public String getBackupId(){
		// Only an id is stored. Nothing here rejects a printer that names itself as its backup, so
		// code that follows backups should stop on repeats.
		return backupId;
	}

public void setBackupId(String backupId){
        this.backupId=backupId;
	}
	
}
