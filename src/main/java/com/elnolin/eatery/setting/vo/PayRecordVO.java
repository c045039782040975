/*
 * Carries no fields of its own; serialization uses version 1.
 */
package com.elnolin.eatery.setting.vo;

import java.io.Serializable;

/**
 * 挂账付款记录
 */
public class PayRecordVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
