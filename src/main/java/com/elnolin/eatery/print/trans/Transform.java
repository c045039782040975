package com.elnolin.eatery.print.trans;

import java.io.IOException;

/**
 * Renders a print template string; each implementation handles one template format.
 */
public interface Transform {

    /**
     * 模板的转换
     * @param printText  java.lang.String
     * @return java.lang.String
     * @throws IOException
     */
    String transform(String printText) throws IOException;


}
