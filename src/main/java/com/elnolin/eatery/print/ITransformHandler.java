/*
 * Chainable transform step that produces a string and may fail with IOException.
 */
package com.elnolin.eatery.print;

import java.io.IOException;

/**
 * 模板转换处理，先执行前置处理器
 */
public interface ITransformHandler {

    void setPreHandler(ITransformHandler preHandler);

    String transform() throws IOException;
}
