/*
 * Prints a bill by writing the begin bytes for the BILL command, then each added line in insertion
 * order, then the end bytes. All line output therefore sits inside the bill's framing. Lines can
 * only be appended.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印主单元类
 */
public class Bill implements IPrint {

    public static final String CMD = "BILL";

    private List<Line> lineList = new ArrayList<Line>();

    /**
     * 添加行打印单元
     *
     * @param line
     */
    public void addLine(Line line) {
        lineList.add(line);
    }

    /* (non-Javadoc)
     * @see com.elnolin.embed.print.IPrint#print(java.io.OutputStream, com.elnolin.embed.print.ICommonProvider)
     */
    @Override
    public void print(OutputStream out, ICommonProvider commonProvider) {
        // Checked first, so nothing is written when the provider is missing.
        if (commonProvider == null) {
            throw new PrintException("MULTI_003310!", null);
        }
        // The result is used without a null check, so the provider must supply an entry for BILL.
        Common common = commonProvider.getCommon(CMD);
        common.writeBegin(out);
        for (Line line : lineList) {
            line.print(out, commonProvider);
        }
        common.writeEnd(out);
    }

}
