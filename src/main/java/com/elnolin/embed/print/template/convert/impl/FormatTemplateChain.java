/*
 * Finds unit elements that wrap a single "${...}" variable. When the cmd holds an "f<digits>"
 * token, it removes that token from the cmd and wraps the variable in a formatUtils.format call
 * that takes those digits as its second argument. Units without a format token are returned
 * exactly as matched.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 模板变量格式化处理的模板转换
 * 
 * 
 */
public class FormatTemplateChain extends AbstractRegexTemplateChain {

    /**
     * The CDATA markers are optional, so both wrapped and bare variables match. Group 1 is the cmd
     * and group 3 the text inside the braces.
     */
    private final static Pattern unitPattern = Pattern.compile("<unit cmd='([^']+)'>(<\\!\\[CDATA\\[)?[$][{]([^}]+)[}](\\]\\]>)?</unit>");

    /**
     * Also consumes spaces around the token and one following colon.
     */
    private final static Pattern formatPattern = Pattern.compile("[ ]*f([\\d]+)[ ]*[:]?");

    public FormatTemplateChain() {
        super();
    }

    public FormatTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    final String replaceMatch(Matcher matcher, int len) {
        String group1 = matcher.group(1);
        String group3 = matcher.group(3);
        Matcher formatMatcher = formatPattern.matcher(group1);
        int indexStart = 0;
        StringBuilder sb = new StringBuilder();
        //格式化参数
        String format = null;
        // Every format token is removed from the cmd, but only the digits of the last one are
        // kept. For example, "p10:f2" leaves cmd "p10:" with format "2".
        while (formatMatcher.find()) {
            int start = formatMatcher.start();
            int end = formatMatcher.end();
            //remove
            sb.append(group1.substring(indexStart, start));
            format = formatMatcher.group(1);
            indexStart = end;
        }
        if (indexStart < group1.length()) {
            sb.append(group1.substring(indexStart));
        }
        // A null format means no token was found.
        if (format == null) {
            return matcher.group();
        }
        // For example, <unit cmd='p10:f2'><![CDATA[${price}]]></unit> becomes <unit
        // cmd='p10:'><![CDATA[${formatUtils.format(${price},2)}]]></unit>.
        return String.format("<unit cmd='%2$s'><![CDATA[${formatUtils.format(${%1$s},%3$s)}]]></unit>",//
                group3, //
                sb.toString(), //
                format);
    }

    @Override
    Pattern getPattern() {
        return unitPattern;
    }

}
