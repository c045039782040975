/*
 * Rewrites each "${name,options}" placeholder into a unit element. Its cmd is the options with
 * spaces removed, and its CDATA holds "${name}" with the name trimmed.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 模板变量赋长度处理的模板转换
 * 
 * 
 */
public class AssignLengthTemplateChain extends AbstractRegexTemplateChain {

    /**
     * Group 1 is the name (word characters, dots and whitespace) before the first comma. Group 2
     * is everything after that comma up to the closing brace.
     */
    private final static Pattern assignPattern = Pattern.compile("[$][{]([\\w.\\s]+),([^}]+)[}]");

    public AssignLengthTemplateChain() {
        super();
    }

    public AssignLengthTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    final String replaceMatch(Matcher matcher, int len) {
        // For example, "${ order.no , p10 }" becomes <unit
        // cmd='p10'><![CDATA[${order.no}]]></unit>.
        return String.format("<unit cmd='%2$s'><![CDATA[${%1$s}]]></unit>",//
                matcher.group(1).trim(), //
                matcher.group(2).replaceAll(" ", ""));
    }

    @Override
    Pattern getPattern() {
        return assignPattern;
    }

}
