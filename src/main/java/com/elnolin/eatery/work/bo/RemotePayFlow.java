/*
 * Marked deprecated; adds only a serial version id to its base.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseRemotePayFlow;

@Deprecated
public class RemotePayFlow extends BaseRemotePayFlow {

    private static final long serialVersionUID = 1L;
}
