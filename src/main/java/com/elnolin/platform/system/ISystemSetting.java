/*
 * Contract exposing a single system type code as a boxed Short.
 */
package com.elnolin.platform.system;

public interface ISystemSetting
{
    Short getSystemType();
}
