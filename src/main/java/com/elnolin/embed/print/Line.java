/*
 * Prints one line by writing the LINE command's begin bytes, then each unit in insertion order,
 * then the end bytes. It sits between Bill and the individual units.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 行单元对象
 */
public class Line implements IPrint {

    public static final String CMD = "LINE";

    private List<IUnit> unitList;

    /**
     * @param unitList
     */
    public Line(List<IUnit> unitList) {
        // The list is kept by reference, so later addUnit calls also change the caller's list.
        this.unitList = unitList;
    }

    public Line() {
        unitList = new ArrayList<IUnit>();
    }

    /**
     * 添加子单元
     *
     * @param unit
     */
    public void addUnit(IUnit unit) {
        unitList.add(unit);
    }

    /* (non-Javadoc)
     * @see com.elnolin.embed.print.IPrint#print(java.io.OutputStream, com.elnolin.embed.print.ICommonProvider)
     */
    @Override
    public void print(OutputStream out, ICommonProvider commonProvider) {
        if (commonProvider == null) {
            throw new PrintException("MULTI_003310!", null);
        }
        // Not null-checked, so the provider must supply an entry for LINE.
        Common common = commonProvider.getCommon(CMD);
        common.writeBegin(out);
        for (IUnit unit : unitList) {
            unit.print(out, commonProvider);
        }
        common.writeEnd(out);
    }

}
