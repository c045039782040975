/*
 * Rewrites each "<c:cmd>body</c>" tag into <unit cmd='cmd'><![CDATA[body]]></unit>, with spaces
 * removed from the cmd, and copies the text between tags unchanged. Each body runs to the first
 * "</c>" after its opening tag, so tags do not nest. An opening tag with no later "</c>" raises a
 * RuntimeException.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagTemplateChain extends AbstractTemplateChain {

    /**
     * Allows spaces after '<' and around the 'c'. Group 1 is everything after the colon up to '>'.
     */
    private final static Pattern tagPattern = Pattern.compile("< *c *:([^>]+)>");

    public TagTemplateChain() {
        super();
    }

    public TagTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    protected final String transform(String source) {

        Matcher matcher = tagPattern.matcher(source);
        int indexStart = 0;
        StringBuilder sb = new StringBuilder();
        // find(indexStart) resumes scanning after the consumed "</c>", so text inside a body is
        // never scanned again as a new tag.
        while (matcher.find(indexStart)) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            int totalEndIndex = this.getTotalEndIndex(source, endIndex);
            sb.append(source.substring(indexStart, startIndex));
            // Moves past the closing tag, so its four characters do not appear in the output.
            indexStart = totalEndIndex + "</c>".length();
            String group1 = matcher.group(1);
            String innerString = source.substring(endIndex, totalEndIndex);
            // For example, "< c : b >Total</c>" becomes <unit cmd='b'><![CDATA[Total]]></unit>.
            sb.append(String.format("<unit cmd='%1$s'><![CDATA[%2$s]]></unit>",//
                    group1.trim().replaceAll(" ", ""),
                    innerString));
        }
        if (indexStart < source.length()) {
            sb.append(source.substring(indexStart));
        }
        return sb.toString();
    }

    /**
     * Returns the index of the first "</c>" at or after startIndex, which becomes the exclusive
     * end of the body.
     */
    private int getTotalEndIndex(String source, int startIndex) {
        int xmlTotalEndIndex = source.indexOf("</c>", startIndex);
        if (xmlTotalEndIndex == -1) {
            throw new RuntimeException("您的模板不正确！");
        }
        return xmlTotalEndIndex;
    }
}
