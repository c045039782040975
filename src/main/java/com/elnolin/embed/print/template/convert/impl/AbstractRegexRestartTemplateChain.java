/*
 * Repeatedly rewrites the whole string using a subclass's pattern and replacement until a full
 * pass finds no match, so a replacement that creates a new match is folded again on the next pass.
 * Each pass scans left to right, copies the text between matches, and puts the replaceMatch result
 * in place of each match. The loop ends only after a pass with no match, so each replacement must
 * remove or shrink what the pattern matches.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式模板节点，反复替换直到不再有匹配
 */
public abstract class AbstractRegexRestartTemplateChain extends AbstractTemplateChain {

    public AbstractRegexRestartTemplateChain() {
        super();
    }

    public AbstractRegexRestartTemplateChain(ITemplateChain nextChain) {
        super(nextChain);
    }

    @Override
    protected final String transform(String source) {
        // Each changed pass restarts on its own output. Nested structures therefore collapse one
        // level per pass, plus one final pass that confirms nothing is left to match.
        while (true) {
            Matcher matcher = getPattern().matcher(source);
            int indexStart = 0;
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            while (matcher.find()) {
                changed = true;
                int start = matcher.start();
                int end = matcher.end();
                sb.append(source.substring(indexStart, start))//
                        .append(this.replaceMatch(matcher));
                indexStart = end;
            }
            // Copies the tail after the last match. When nothing matched, indexStart is still 0,
            // so this copies the whole source, and that copy is what gets returned.
            if (indexStart < source.length()) {
                sb.append(source.substring(indexStart));
            }
            if (!changed) {
                return sb.toString();
            } else {
                source = sb.toString();
            }
        }
    }

    abstract Pattern getPattern();

    abstract String replaceMatch(Matcher matcher);
}
