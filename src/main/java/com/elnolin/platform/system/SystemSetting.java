/*
 * Holds the system type as a plain property. It is returned as set, or as null before
 * setSystemType is called.
 */
package com.elnolin.platform.system;

/**
 * 本程序的系统设置：系统类型由 Spring 配置给出.
 */
public class SystemSetting implements ISystemSetting {

    private Short systemType;

    @Override
    public Short getSystemType() {
        return systemType;
    }

    public void setSystemType(Short systemType) {
        this.systemType = systemType;
    }
}
