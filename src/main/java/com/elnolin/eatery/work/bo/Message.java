/*
 * Deprecated subclass of BaseMessage that adds only its serialization version number.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseMessage;

@Deprecated
public class Message extends BaseMessage {

    private static final long serialVersionUID = 1L;
}
