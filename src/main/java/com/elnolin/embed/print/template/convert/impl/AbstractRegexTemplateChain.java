/*
 * Runs a single-pass regex rewrite. Each non-overlapping match of the subclass pattern is replaced
 * by what replaceMatch returns, and the text between matches is copied unchanged. Unlike the
 * restart variant, the output is not scanned again, so text produced by a replacement is never
 * matched in this step.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式模板节点，子类替换针对单次匹配的替换操作
 */
public abstract class AbstractRegexTemplateChain extends AbstractTemplateChain {

    public AbstractRegexTemplateChain() {
        super();
    }

    public AbstractRegexTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    protected final String transform(String source) {
        Matcher matcher = getPattern().matcher(source);
        int indexStart = 0;
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            sb.append(source.substring(indexStart, start))//
                    .append(this.replaceMatch(matcher, end - start));
            indexStart = end;
        }
        // Appends the text after the last match, or the whole source when nothing matched.
        if (indexStart < source.length()) {
            sb.append(source.substring(indexStart));
        }
        return sb.toString();
    }

    /**
     * @return {@code Pattern} 需要匹配的pattern
     */
    abstract Pattern getPattern();

    /**
     * 可以知道完整标签的长度
     * @param matcher 匹配结果
     * @param len {@code int} 匹配到的完整标签的长度
     * @return {@code String} 用于替换的模板标签字符串
     */
    abstract String replaceMatch(Matcher matcher, int len);
}
