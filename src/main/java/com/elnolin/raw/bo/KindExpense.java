/*
 * Concrete form of BaseKindExpense that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseKindExpense;

public class KindExpense extends BaseKindExpense {

    private static final long serialVersionUID = 1L;
}
