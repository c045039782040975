/*
 * Converts template text through a fixed chain of steps and keeps the result for toString. The
 * text arrives either directly or from a stream decoded as UTF8. Conversion happens once, in the
 * constructor.
 */
package com.elnolin.embed.print.template.convert;

import com.elnolin.embed.print.template.convert.impl.AssignLengthTemplateChain;
import com.elnolin.embed.print.template.convert.impl.CharConvertTemplateChain;
import com.elnolin.embed.print.template.convert.impl.CmdRepeatBeginTemplateChain;
import com.elnolin.embed.print.template.convert.impl.CmdRepeatEndTemplateChain;
import com.elnolin.embed.print.template.convert.impl.FormatTemplateChain;
import com.elnolin.embed.print.template.convert.impl.LineTemplateChain;
import com.elnolin.embed.print.template.convert.impl.TagTemplateChain;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 模版处理.
 * 
 * 
 */
public class TemplateConvert {
    /**
     * 需要指定ITemplateChain责任链机制处理（目前默认由CharConvertTemplateChain开始），<br>
     * 返回包含自定义指令字符模版文本.
     */
    private static final LineTemplateChain chain = new LineTemplateChain(
            new CmdRepeatBeginTemplateChain(new CmdRepeatEndTemplateChain(
                    new FormatTemplateChain(new AssignLengthTemplateChain(
                            new TagTemplateChain(new CharConvertTemplateChain()))))));

    private String result = null;

    public TemplateConvert(InputStream inputStream) throws IOException {
        this(inputStream, "UTF8");
    }

    /**
     * The outputCharset argument decodes the input stream; the public constructor passes UTF8.
     */
    private TemplateConvert(InputStream inputStream, String outputCharset) throws IOException {
        // 读取转换为内容
        InputStreamReader reader = new InputStreamReader(inputStream, outputCharset);
        char[] cbuf = new char[1024];
        int len;
        StringBuilder temp = new StringBuilder();
        // Reads 1024-char chunks until the end of the stream, appending only the len chars
        // actually read.
        while ((len = reader.read(cbuf)) != -1) {
            temp.append(cbuf, 0, len);
        }
        // 转换文本.
        convertText(temp.toString());
    }

    public TemplateConvert(String text) {
        convertText(text);
    }

    private void convertText(String text) {
        // Because each link converts its wrapped link's output first, the steps run in this order:
        // CharConvert, Tag, AssignLength, Format, CmdRepeatEnd, CmdRepeatBegin, then Line. The
        // chain is static and shared by every instance.
        result = chain.convert(text);
    }

    @Override
    public String toString() {
        return result;
    }
}
