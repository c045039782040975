/*
 * Groups system-wide constants: deployment type codes, a clear-data command code, entity and
 * system-type key names, and sex codes.
 */
package com.elnolin.eatery.constants;

/**
 * 类说明： 系统常量
 * <p/>
 */
public interface ISystemConstants {


    /**
     * 系统类型：私有云(单机版)
     */
    Short PRIVATE_CLOUD = 0;
    /**
     * 系统类型：公有云
     */
    Short PUBLIC_CLOUD = 1;

    public static final Integer CMD_CLEARDATA = 1;
    
    /** entityId **/
    static String ENTITY_ID = "entityId";
    
    /** systemTypeId **/
    static String SYSTEM_TYPE_ID = "systemTypeId";
    
    public final static Short SEX_MALE=1;
    public final static Short SEX_FEMALE=2;

}
