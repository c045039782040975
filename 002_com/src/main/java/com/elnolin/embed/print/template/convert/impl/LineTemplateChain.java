/*
 * Marks up raw template text line by line: each line is wrapped in <line>…</line> unless it starts
 * with '#', in which case it is copied without tags. For example, "ab\n#x" becomes
 * "<line>ab</line>\n#x\n" after the appended newline.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

public class LineTemplateChain extends AbstractTemplateChain {

    private static final String LINE_BEGIN = "<line>";

    private static final String LINE_END = "</line>";

    private static final char IGNORE = '#';

    public LineTemplateChain() {

    }

    public LineTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    protected String preProcess(String source) {
        // The added newline makes the last line end with '\n', so doProcess closes it the same way
        // as every other line.
        return source += "\n";
    }

    @Override
    protected String doProcess(String source) {
        char[] cs = source.toCharArray();
        StringBuilder sb = new StringBuilder();
        boolean end = true;
        boolean ignoreLine = false;
        for (char c : cs) {
            if (end) {
                // The first character of a line decides whether it is ignored, so only a '#' in
                // the first column hides a line.
                if (c == IGNORE) {
                    ignoreLine = true;
                } else {
                    sb.append(LINE_BEGIN);
                }
            }
            end = false;
            if (c == '\n') {
                if (!ignoreLine) {
                    sb.append(LINE_END);
                }
                end = true;
                ignoreLine = false;
            }
            sb.append(c);
        }
        // Closes a final line that had no trailing newline; an empty source yields an empty
        // result.
        if (!end) {
            sb.append(LINE_END);
        }

        return sb.toString();
    }
}
