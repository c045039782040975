/*
 * Wraps each text line in <line> and </line>, keeping the newline after the closing tag. Lines
 * whose first character is '#' are copied without tags as remarks. preprocess appends a newline so
 * the last line is closed inside the loop like the others.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

/**
 * txt转换成行
 * 
 */
public class LineTemplateChain extends AbstractTemplateChain {

    public LineTemplateChain() {
        super();
    }

    public LineTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    protected final String preprocess(String source) {
        // Makes the final line end with '\n' so it gets its closing tag inside the loop.
        return source + "\n";
    }

    @Override
    protected final String transform(String source) {
        char[] chars = source.toCharArray();
        StringBuilder sb = new StringBuilder();
        boolean start = true;
        boolean remark = false;
        for (char c : chars) {
            // Only the first character of a line decides: a '#' marks the whole line as a remark.
            if (start) {
                if (c == '#') {
                    remark = true;
                } else {
                    sb.append("<line>");
                }
            }
            start = false;
            // The closing tag goes before the newline. For example, "a\n#x\n" yields
            // "<line>a</line>\n#x\n".
            if (c == '\n') {
                if (!remark) {
                    sb.append("</line>");
                }
                start = true;
                remark = false;
            }
            sb.append(c);
        }
        // Closes a last line that does not end with a newline.
        if (!start) {
            sb.append("</line>");
        }
        return sb.toString();
    }
}
