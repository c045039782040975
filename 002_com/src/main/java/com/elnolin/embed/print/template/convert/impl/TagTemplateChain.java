/*
 * Rewrites shorthand tags "<c:cmd>text</c>" into "<unit cmd='cmd'><![CDATA[text]]></unit>",
 * copying everything between tags unchanged. Each match is paired with the first "</c>" after it,
 * so the tags cannot nest.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagTemplateChain extends AbstractTemplateChain {

    private static final String PATTERN_SOURCE = "< *c *:([^>]+)>";

    private static final String PATTERN_SOURCE_END = "</c>";

    private static final String FORMAT_RESULT = "<unit cmd='%1$s'><![CDATA[%2$s]]></unit>";

    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);

    public TagTemplateChain() {

    }

    public TagTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    protected String doProcess(String source) {
        Matcher m = PATTERN.matcher(source);
        // 上次处理结束的位置
        int begin = 0;
        StringBuilder sb = new StringBuilder();
        while (m.find(begin)) {
            int start = m.start();
            int end = m.end();
            // The search for the closing tag starts after the opening tag; an opening tag with no
            // "</c>" after it aborts with a RuntimeException.
            int end2 = source.indexOf(PATTERN_SOURCE_END, end);
            // 未找到结束标签
            if (end2 == -1) {
                throw new RuntimeException("MULTI_003315!");
            }
            // 将上次结束到本次为的处理走完
            sb.append(source.substring(begin, start));

            String cmd = m.group(1);
            String content = source.substring(end, end2);

            // Spaces are removed from the command, so "< c : w2 ac>Hi</c>" becomes "<unit
            // cmd='w2ac'><![CDATA[Hi]]></unit>".
            sb.append(String.format(FORMAT_RESULT, cmd.trim().replaceAll(" ", ""), content));
            // 跳过结束标签
            begin = end2 + 4;
        }
        // 结束之后
        if (begin < source.length()) {
            sb.append(source.substring(begin));
        }
        return sb.toString();
    }

}
