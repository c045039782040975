/*
 * Concrete subclass of BaseNetPayPost that adds no fields or constants.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseNetPayPost;

/**
 * 网络支付操作记录表
 * 
 *
 */
public class NetPayPost extends BaseNetPayPost {

    private static final long serialVersionUID = 1L;
}
