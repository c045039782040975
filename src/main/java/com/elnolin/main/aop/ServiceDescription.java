/*
 * Type-level annotation retained at runtime, so its value() text can be read from an annotated
 * class through reflection.
 */
package com.elnolin.main.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * service描述。主要供AOP记录行为使用。
 * 
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceDescription {

	public String value();
	
}
