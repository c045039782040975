/*
 * Produces text from one template through a Transform, letting a pre-handler answer a single call
 * in its place.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.ITransformHandler;
import com.elnolin.eatery.print.trans.Transform;

import java.io.IOException;

/**
 * 以转换器转换模板。设置了前置处理器时，下一次转换改用前置处理器的结果；
 * 前置处理器只用一次，之后（例如它出错后）转换本身的模板。
 */
class TransformHandler implements ITransformHandler {

    private final Transform transform;

    private final String template;

    private ITransformHandler preHandler;

    TransformHandler(Transform transform, String template) {
        this.transform = transform;
        this.template = template;
    }

    @Override
    public void setPreHandler(ITransformHandler preHandler) {
        this.preHandler = preHandler;
    }

    @Override
    public String transform() throws IOException {
        // The pre-handler is read and cleared before it runs, so even when its transform throws,
        // the next call already falls back to this handler's own template.
        ITransformHandler handler = this.preHandler;
        if (handler != null) {
            this.preHandler = null;
            return handler.transform();
        }
        return transform.transform(template);
    }
}
