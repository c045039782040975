/*
 * Lookup contract between Base subclasses and table names across the default, ZM and card
 * registries, plus per-class checks for client, server, ZM server and card permissions.
 */
package com.elnolin.protocol;

import com.elnolin.bo.Base;

public interface ITableClassRegist {

    boolean hasPermissionToClient(Class<? extends Base> clazz);
    boolean hasPermissionToServer(Class<? extends Base> clazz);
    boolean hasPermissionToZMServer(Class<? extends Base> clazz);
    boolean hasPermissionToCard(Class<? extends Base> clazz);
    String getTableName(Class<? extends Base> clazz);
    String getZMTableName(Class<? extends Base> clazz);
    String getCardTableName(Class<? extends Base> clazz);
    Class<? extends Base> getClass(String tableName);
}
