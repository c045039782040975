/*
 * Keeps two-way mappings between table names and Base subclasses in three independent registries
 * (default, ZM and card), with each class's bit-flag permission decoded into booleans at
 * registration. Subclasses fill them by calling regist, registZM or registCard. Every lookup reads
 * only its own registry, and getClass resolves names from the default registry alone. The client
 * permission check also depends on Platform.getNeedSyncData().
 */
package com.elnolin.protocol;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTableClassRegist implements ITableClassRegist {

    private Map<String,Class<? extends Base>> tableClass = new HashMap<String, Class<? extends Base>>();
    private Map<Class<? extends Base>, NamePermission> classTable = new HashMap<Class<? extends Base>, NamePermission>();

    private Map<String, Class<? extends Base>> tableClassZM = new HashMap<String, Class<? extends Base>>();
    private Map<Class<? extends Base>, NamePermission> classTableZM = new HashMap<Class<? extends Base>, NamePermission>();
    private Map<String,Class<? extends Base>> tableClassCard = new HashMap<String, Class<? extends Base>>();
    private Map<Class<? extends Base>, NamePermission> classTableCard = new HashMap<Class<? extends Base>, NamePermission>();

    /**
     * Flag bits: C=1, S=2, C_ALWAYS=4, ZM=8, CARD=16, N=0 and CS=3; combine them with |, e.g. CS |
     * C_ALWAYS = 7 grants client, server and always-client.
     */
    protected static final int C = 0x01;
    protected static final int S = 0x02<<0;
    protected static final int CS = C | S;
    protected static final int ZM = 0X02<<2;
    protected static final int CARD = 0X02<<3;
    protected static final int C_ALWAYS = 0X02<<1;                //表示客户端表在单机版同样存在（如某些基准数据表）
    protected static final int N = 0x00;


    /**
     * Re-registering replaces earlier entries. If one class is registered under two names, both
     * names map to it in tableClass, but classTable keeps only the last name and permission.
     */
    protected void regist(String tablename, Class<? extends Base> clazz, int permission) {
        tableClass.put(tablename, clazz);
        classTable.put(clazz, new NamePermission(tablename,permission));
    }

    /**
     * Only this registry feeds getZMTableName and hasPermissionToZMServer, so regist(name, cls,
     * ZM) alone leaves hasPermissionToZMServer false.
     */
    protected void registZM(String tablename, Class<? extends Base> clazz, int permission) {
        tableClassZM.put(tablename, clazz);
        classTableZM.put(clazz, new NamePermission(tablename,permission));
    }

    /**
     * Only this registry feeds getCardTableName and hasPermissionToCard; a CARD bit passed to
     * regist or registZM is ignored by those checks.
     */
    protected void registCard(String tablename, Class<? extends Base> clazz, int permission) {
        tableClassCard.put(tablename, clazz);
        classTableCard.put(clazz, new NamePermission(tablename,permission));
    }
    /**
     * Returns null for a class never registered through regist.
     */
    @Override
    public String getTableName(Class<? extends Base> clazz) {
        if (classTable.containsKey(clazz)) {
            NamePermission namePermission = classTable.get(clazz);
            if (namePermission != null) {
                return namePermission.name;
            }
        }
        return null;
    }

    @Override
    public String getZMTableName(Class<? extends Base> clazz) {
        if (classTableZM.containsKey(clazz)) {
            NamePermission namePermission = classTableZM.get(clazz);
            if (namePermission != null) {
                return namePermission.name;
            }
        }
        return null;
    }

    @Override
    public String getCardTableName(Class<? extends Base> clazz) {
        if (classTableCard.containsKey(clazz)) {
            NamePermission namePermission = classTableCard.get(clazz);
            if (namePermission != null) {
                return namePermission.name;
            }
        }
        return null;
    }

    @Override
    public Class<? extends Base> getClass(String tableName) {
        return tableClass.get(tableName);
    }

    @Override
    public boolean hasPermissionToClient(Class<? extends Base> clazz) {
        NamePermission namePermission = classTable.get(clazz);
        if (namePermission == null) {
            return false;
        }

        /** 单机版根据配置，设定客户端表标识 */
        if (!Platform.getNeedSyncData()) {
            return namePermission.hasPermissionToClientAlways;
        }
        return namePermission.hasPermissionToClient;
    }

    @Override
    public boolean hasPermissionToServer(Class<? extends Base> clazz) {
        NamePermission namePermission = classTable.get(clazz);
        if (namePermission == null) {
            return false;
        }
        return namePermission.hasPermissionToServer;
    }

    @Override
    public boolean hasPermissionToCard(Class<? extends Base> clazz) {
        NamePermission namePermission = classTableCard.get(clazz);
        if (namePermission == null) {
            return false;
        }
        return namePermission.hasPermissionToCard;
    }

    @Override
    public boolean hasPermissionToZMServer(Class<? extends Base> clazz) {
        NamePermission namePermission = classTableZM.get(clazz);
        if (namePermission == null) {
            return false;
        }
        return namePermission.hasPermissionToZMServer;
    }


    /**
     * Inner class decoding each flag once at construction; the > 0 test works because every flag
     * is a small positive bit.
     */
    private class NamePermission {
        private String name;
        private boolean hasPermissionToClientAlways;//始终为客户端建表（某些基础数据如区域，单机版也存在）
        private boolean hasPermissionToClient;
        private boolean hasPermissionToServer;
        private boolean hasPermissionToZMServer;
        private boolean hasPermissionToCard;
        private  NamePermission(String name, int permission){
            this.name = name;
            this.hasPermissionToClientAlways = ((permission & AbstractTableClassRegist.C_ALWAYS)>0);
            this.hasPermissionToClient = ((permission & AbstractTableClassRegist.C)>0);
            this.hasPermissionToServer = ((permission & AbstractTableClassRegist.S)>0);
            this.hasPermissionToZMServer = ((permission & AbstractTableClassRegist.ZM)>0);
            this.hasPermissionToCard = ((permission & AbstractTableClassRegist.CARD)>0);
        }
    }
}
