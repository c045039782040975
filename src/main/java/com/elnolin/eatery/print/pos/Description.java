/*
 * Runtime-retained annotation for fields that carries one text value, readable through reflection
 * and listed in generated API documentation.
 */
package com.elnolin.eatery.print.pos;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Description {
	
	String value();
}
