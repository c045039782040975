package com.elnolin.protocol.domain.sort;

import com.elnolin.protocol.core.domain.IProtocolSort;

/**
 * 登录类报文(登录、初始化登录),未登录时也可发送
 */
public interface ILogin extends IProtocolSort {

}
