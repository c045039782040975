/*
 * Hessian proxy factory bean that switches chunked POST off in its constructor; later setter calls
 * can still change it.
 */
package com.elnolin.remoting.caucho;

import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * 该类主要为了禁用Chunk功能.
 */
public class ZMHessianProxyFactoryBean extends HessianProxyFactoryBean {
	public ZMHessianProxyFactoryBean(){
		this.setChunkedPost(false);
	}
}
