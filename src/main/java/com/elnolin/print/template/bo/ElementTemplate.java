/*
 * Element template holding element type codes; Element.convert checks FIXED_CONTENT to decide
 * whether affixes are folded into the text.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BaseElementTemplate;

public class ElementTemplate extends BaseElementTemplate {

	private static final long serialVersionUID = 1L;

    /**
     * 元素类型==固定内容
     */

    public static final Integer FIXED_CONTENT = 1;

    /**
     * 元素类型==变量内容
     */

    public static final Integer CHANGABLE_CONTENT = 2;
    
}
