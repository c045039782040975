/*
 * Writes literal text to the stream, encoded in a chosen charset that defaults to GB2312 when none
 * is given. The command provider passed to print is not used.
 */
package com.elnolin.embed.print;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 自定义字符串打印单元对象类
 */
public class StringUnit implements IUnit {

    private static final String DEFAULT_CHARSET = "GB2312";

    /**
     * 打印内容
     */
    private String content;

    /**
     * 字符集
     */
    private String charset;

    /**
     * @param content
     * @param charset
     */
    public StringUnit(String content, String charset) {
        // The default is set first and replaced only by a non-null charset. An unknown charset
        // name is not detected until print runs.
        this.charset = DEFAULT_CHARSET;
        this.content = content;
        if (charset != null) {
            this.charset = charset;
        }
    }

    /* (non-Javadoc)
     * @see com.elnolin.embed.print.IUnit#print(java.io.OutputStream, com.elnolin.embed.print.ICommonProvider)
     */
    @Override
    public void print(OutputStream out, ICommonProvider commonProvider) {
        try {
            // A null content throws a NullPointerException here, and that exception is not
            // wrapped.
            out.write(content.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset and a failed write are both rethrown as an unchecked
            // PrintException, with the offending value appended to the message.
            throw new PrintException("MULTI_003313,MULTI_003249=" + charset, e);
        } catch (IOException e) {
            throw new PrintException("MULTI_003313,MULTI_003314=" + content, e);
        }
    }

}
