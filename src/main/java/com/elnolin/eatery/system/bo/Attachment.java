/*
 * Attachment record that adds no fields to BaseAttachment but is marked with the IServer
 * interface, so it can be handled wherever IServer is expected.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.bo.IServer;
import com.elnolin.eatery.system.bo.base.BaseAttachment;

/**
 * 附件
 */
public class Attachment extends BaseAttachment implements IServer {

	private static final long serialVersionUID = 1L;

}
