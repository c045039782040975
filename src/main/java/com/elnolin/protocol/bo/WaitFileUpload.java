/*
 * Concrete form of BaseWaitFileUpload that adds only a serialization version id.
 */
package com.elnolin.protocol.bo;

import com.elnolin.protocol.bo.base.BaseWaitFileUpload;

public class WaitFileUpload extends BaseWaitFileUpload {
    private static final long serialVersionUID = -1271851347399133969L;
}
