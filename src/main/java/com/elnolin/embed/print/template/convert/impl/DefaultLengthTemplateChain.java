/*
 * Turns a "${...}" placeholder followed by spaces into a unit whose width command is the length of
 * the placeholder plus those spaces. A placeholder that already has a ",...p<digits>" width is
 * left unchanged.
 */
package com.elnolin.embed.print.template.convert.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 无长度参数时，默认使用占位符所占的长度
 * 
 * 
 */
public class DefaultLengthTemplateChain extends AbstractRegexTemplateChain {

    /**
     * At least one trailing space is required; the matched spaces count toward the width and are
     * removed from the output.
     */
    private final static Pattern defaultPattern       = Pattern.compile("[$][{]([^}]+)[}] +");

    private final static Pattern lengthDigitsPattern = Pattern.compile(",[^p]*p\\d+");

    @Override
    final String replaceMatch(Matcher matcher, int len) {
        String group = matcher.group(1);
        Matcher digitsMatcher = lengthDigitsPattern.matcher(group);
        if (digitsMatcher.find()) {
            // A placeholder that already has a size is returned exactly as matched, trailing
            // spaces included.
            return matcher.group();
        }
        // For example, "${name}" followed by three spaces spans 10 characters and gives <unit
        // cmd='p10'><![CDATA[${name}]]></unit>.
        return String.format("<unit cmd='p%2$s'><![CDATA[${%1$s}]]></unit>", group, len);
    }

    @Override
    Pattern getPattern() {
        return defaultPattern;
    }

}
