/*
 * Serializable business object that adds only a fixed serialization version to BaseProduceKind.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseProduceKind;

public class ProduceKind extends BaseProduceKind {

    private static final long serialVersionUID = 1L;

}
