/*
 * Base link of a conversion chain in which the wrapped link runs first. convert passes the text to
 * next, then applies preprocess and transform to that result, so the innermost link of a nested
 * construction acts first.
 */
package com.elnolin.embed.print.template.convert;

/**
 * 中间处理类，参考责任链模式
 * 
 * 
 */
public abstract class AbstractTemplateChain implements ITemplateChain {
    /**
     * Null ends the chain; the no-argument constructor leaves it null.
     */
    private ITemplateChain next;

    public AbstractTemplateChain() {
    }

    public AbstractTemplateChain(ITemplateChain next) {
        this.next = next;
    }

    @Override
    public final String convert(String temp) {
        if (next != null) {
            temp = next.convert(temp);
        }
        temp = preprocess(temp);
        temp = transform(temp);
        return temp;
    }

    /**
     * 预处理，主要给子类可能会在必要的时候处理.
     * 
     * @param temp
     * @return
     */
    protected String preprocess(String temp) {
        return temp;
    }

    /**
     * 转换为结果
     * 
     * @param temp
     */

    protected abstract String transform(String temp);
}
