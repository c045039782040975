package com.elnolin.embed.print;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 通用单元对象
 */
public class Common {
    /**
     * 指令
     */
    private String cmd;

    /**
     * 起始指令集
     */
    private byte[] begin;

    /**
     * 结束指令集
     */
    private byte[] end;

    /**
     * 子单元指令集列表
     */
    private List<Common> childList = null;

    /**
     * @param cmd
     * @param childList
     */
    public Common(String cmd, List<Common> childList) {
        this.cmd = cmd;
        // Commands built this way carry only children. Begin and end stay null and are skipped
        // when printing.
        this.childList = childList;
    }

    /**
     * @param cmd
     * @param begin
     * @param end
     */
    public Common(String cmd, byte[] begin, byte[] end) {
        this.cmd = cmd;
        this.begin = begin;
        this.end = end;
    }

    /**
     * @param cmd
     * @param begin
     * @param end
     * @param childList
     */
    public Common(String cmd, byte[] begin, byte[] end, List<Common> childList) {
        this.cmd = cmd;
        this.begin = begin;
        this.end = end;
        this.childList = childList;
    }

    /**
     * @return the begin
     */
    public byte[] getBegin() {
        return begin;
    }

    /**
     * @param begin the begin to set
     */
    public void setBegin(byte[] begin) {
        this.begin = begin;
    }

    /**
     * @return the end
     */
    public byte[] getEnd() {
        return end;
    }

    /**
     * @param end the end to set
     */
    public void setEnd(byte[] end) {
        this.end = end;
    }

    /**
     * 打印指令集所属内容起始部分
     *
     * @param out
     */
    public void printBegin(OutputStream out) {
        // A null or empty begin array writes nothing, but the child commands are still written.
        if (begin != null && begin.length > 0) {
            try {
                out.write(begin);
            } catch (IOException e) {
                // Write failures are wrapped with the command name so the failing command can be
                // identified.
                throw new PrintException("MULTI_003311,CMD=" + cmd, e);
            }
        }
        if (childList != null && !childList.isEmpty()) {
            for (Common commond : childList) {
                commond.printBegin(out);
            }
        }
    }

    /**
     * 打印指令集所属内容结束部分
     *
     * @param out
     */
    public void printEnd(OutputStream out) {
        // Children close before this command's own end bytes, in the order they opened, not
        // reversed. With children A and B the output is begin, A.begin, B.begin, then A.end,
        // B.end, end.
        if (childList != null && !childList.isEmpty()) {
            for (Common commond : childList) {
                commond.printEnd(out);
            }
        }
        if (end != null && end.length > 0) {
            try {
                out.write(end);
            } catch (IOException e) {
                throw new PrintException("MULTI_003312,CMD=" + cmd, e);
            }
        }
    }

}
