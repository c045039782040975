package com.elnolin.embed.print;

/**
 * 含有指令和开始、结束指令的内容单元
 * 
 * 
 */
public class CommonUnit implements IUnit {

}
