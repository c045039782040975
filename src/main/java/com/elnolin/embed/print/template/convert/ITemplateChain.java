/*
 * One step that maps template text to converted template text.
 */
package com.elnolin.embed.print.template.convert;

/**
 * 接口
 * 
 * 
 */
public interface ITemplateChain {
    String convert(String temp);
}
