/*
 * Maps characters one at a time: carriage returns are dropped, so CRLF endings become a plain
 * "\n", and tabs become a single space. All other characters are copied unchanged.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;

import java.util.HashMap;
import java.util.Map;

/**
 * 字符的转换，如\r 转换为空串，\t 转换为空格字符
 * 
 */
public class CharConvertTemplateChain extends AbstractTemplateChain {

    /**
     * Filled by the instance initializer, so every instance gets its own two-entry map.
     */
    private Map<Character, String> charMap = null;

    {
        charMap = new HashMap<Character, String>();

        charMap.put('\r', "");
        charMap.put('\t', " ");
    }

    @Override
    protected final String transform(String source) {
        char[] chars = source.toCharArray();
        StringBuilder sb = new StringBuilder();
        // Makes one pass over the characters. A mapped character appends its replacement, which
        // for '\r' is the empty string.
        for (char c : chars) {
            if (charMap.containsKey(c)) {
                sb.append(charMap.get(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
