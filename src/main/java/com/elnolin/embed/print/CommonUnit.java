/*
 * Groups nested print units under a named command. It writes that command's begin bytes, then each
 * child unit in order, then the end bytes. Because a CommonUnit can itself be a child, framing
 * nests to any depth.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用打印单元类
 */
public class CommonUnit implements IUnit {

    private String cmd;

    private List<IUnit> unitList;

    /**
     * @param cmd
     */
    public CommonUnit(String cmd) {
        this.cmd = cmd;
        // This constructor starts with an empty list that can grow. The other constructor stores
        // the given list as it is, so addUnit then depends on that list accepting additions.
        unitList = new ArrayList<IUnit>();
    }

    /**
     * @param cmd
     * @param unitList
     */
    public CommonUnit(String cmd, List<IUnit> unitList) {
        this.cmd = cmd;
        this.unitList = unitList;
    }

    /**
     * 添加打印单元
     *
     * @param unit
     */
    public void addUnit(IUnit unit) {
        unitList.add(unit);
    }

    /* (non-Javadoc)
     * @see com.elnolin.embed.print.IUnit#print(java.io.OutputStream, com.elnolin.embed.print.ICommonProvider)
     */
    @Override
    public void print(OutputStream out, ICommonProvider commonProvider) {
        if (commonProvider == null) {
            throw new PrintException("MULTI_003310!", null);
        }
        // Unlike Bill and Line, this tolerates a missing entry: the children still print, only
        // without begin and end bytes.
        Common common = commonProvider.getCommon(cmd);
        if (common != null) {
            common.writeBegin(out);
        }
        for (IUnit unit : unitList) {
            unit.print(out, commonProvider);
        }
        if (common != null) {
            common.writeEnd(out);
        }
    }

}
