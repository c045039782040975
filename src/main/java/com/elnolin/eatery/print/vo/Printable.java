package com.elnolin.eatery.print.vo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 一个简单的注解 对于这样注解为{@link Printable Printable}的属性,会采用反射的方式得到其字段值,进行数目个格式化处理进行打印模版填充
 * 
 * 这可以认为作为行级别的标记
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Printable {
}
