/*
 * Wraps printer control bytes around content. writeBegin emits this command's begin bytes and then
 * each child's. writeEnd emits each child's end bytes and then its own. So a parent's bytes come
 * first on opening and last on closing, while siblings close in the same order they opened. An
 * instance is built either as a leaf holding raw begin and end bytes, or as a composite holding
 * only children. Write failures surface as an unchecked PrintException naming the command.
 */
package com.elnolin.embed.print;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 指令
 * 
 * 
 */
public class Common {
    /**
     * 指令
     */
    private String command;

    /**
     * 对应开始指令
     */
    private byte[] begin;

    /**
     * 对应结束指令
     */
    private byte[] end;

    /**
     * Null for leaf commands; a composite leaves begin and end null, so only its children write
     * bytes.
     */
    private List<Common> children = null;

    /**
     * 快速构造，可以构造嵌套指令
     * 
     * @param command 打印机指令
     * @param children 子项
     */
    public Common(String command, List<Common> children) {
        this.command = command;
        this.children = children;
    }

    /**
     * 客户的一些自定义指令
     * 
     * @param command 指令
     * @param begin 开始指令
     * @param end 结束指令
     */
    public Common(String command, byte[] begin, byte[] end) {
        this.command = command;
        this.begin = begin;
        this.end = end;
    }

    public byte[] getBegin() {
        return begin;
    }

    public void setBegin(byte[] begin) {
        this.begin = begin;
    }

    public byte[] getEnd() {
        return end;
    }

    public void setEnd(byte[] end) {
        this.end = end;
    }

    public final void writeBegin(OutputStream out) {
        if (begin != null && begin.length > 0) {
            try {
                out.write(begin);
            } catch (IOException e) {
                throw new PrintException("输入开始指令出错,CMD=" + command, e);
            }
        }
        if (children != null && (!children.isEmpty())) {
            for (Common common : children) {
                common.writeBegin(out);
            }
        }
    }

    public final void writeEnd(OutputStream out) {
        // Children close in list order, not reversed: for children [a, b] the output is a's end,
        // then b's end, then this end.
        if (children != null && (!children.isEmpty())) {
            for (Common common : children) {
                common.writeEnd(out);
            }
        }
        // A zero-length end, such as the one DefaultESCPOSProvider gives "fd", is skipped rather
        // than written.
        if (end != null && end.length > 0) {
            try {
                out.write(end);
            } catch (IOException e) {
                throw new PrintException("输入结束指令出错,CMD=" + command, e);
            }
        }
    }

}
