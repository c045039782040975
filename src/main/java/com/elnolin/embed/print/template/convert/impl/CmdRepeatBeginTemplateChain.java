/*
 * Collapses a unit opening tag whose CDATA starts straight away with another unit opening tag into
 * one opening tag whose cmd joins both cmds with a colon. It repeats until no such nesting
 * remains.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 合并嵌套的unit开始标签的模板转换
 * 
 * 
 */
public class CmdRepeatBeginTemplateChain extends AbstractRegexRestartTemplateChain {

    /**
     * Group 1 is the outer cmd and group 2 the inner cmd; the outer CDATA opener between them is
     * dropped.
     */
    private final static Pattern repeatBeginPattern = Pattern.compile("<unit cmd='([^']+)'><\\!\\[CDATA\\[<unit cmd='([^']+)'>");

    public CmdRepeatBeginTemplateChain() {
        super();
    }

    public CmdRepeatBeginTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    final String replaceMatch(Matcher matcher) {
        // For example, "<unit cmd='b'><![CDATA[<unit cmd='p10'>" becomes "<unit cmd='b:p10'>", so
        // deeper nesting merges to "a:b:c" over successive passes.
        return String.format("<unit cmd='%1$s:%2$s'>",//
                matcher.group(1), //
                matcher.group(2));
    }

    @Override
    Pattern getPattern() {
        return repeatBeginPattern;
    }

}
