/*
 * Method-level annotation retained at runtime, so its function() text can be read through
 * reflection while the program runs.
 */
package com.elnolin.main.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法描述定义。主要供AOP记录行为使用。
 * 
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface OperationDescription {

	public String function();
	
}
