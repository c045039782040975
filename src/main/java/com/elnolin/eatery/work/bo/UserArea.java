/*
 * Staff responsibility area link; all of its state is inherited from BaseUserArea.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseUserArea;

/**
 * 员工负责区域
 */
public class UserArea extends BaseUserArea {

    private static final long serialVersionUID = 1L;

}
