/*
 * Collapses an inner closing tag that is directly followed by the outer CDATA close and the outer
 * closing tag into one "</unit>", repeating until none remain. It mirrors the opening-tag merge so
 * that merged units keep one closing tag each.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 合并嵌套的unit结束标签的模板转换
 * 
 * 
 */
public class CmdRepeatEndTemplateChain extends AbstractRegexRestartTemplateChain {

    private final static Pattern repeatEndPattern = Pattern.compile("</unit>\\]\\]></unit>");

    public CmdRepeatEndTemplateChain() {
        super();
    }

    public CmdRepeatEndTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    final String replaceMatch(Matcher matcher) {
        // Each 17-character match shrinks to the 7-character "</unit>", so every changed pass
        // shortens the text and the restart loop ends.
        return "</unit>";
    }

    @Override
    Pattern getPattern() {
        return repeatEndPattern;
    }

}
