/*
 * Sends form POST requests with Apache Commons HttpClient and returns the response body as UTF-8
 * text. post goes through postAsString, which decodes the bytes from postForBytes; that method
 * builds and runs the request and hands it to readResponseBody. Network failures and statuses
 * other than success come out as BizException.
 */
package com.elnolin.eatery.server.message.impl;

import com.elnolin.eatery.exception.BizException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;

public class MobileUtils {

	/**
 * 以POST方式提交，返回utf-8解码后的响应内容
 */
public static String post(String url,Map<String,Object> params){
		return postAsString(url,params);
	}
	
	private static String postAsString(String url,Map<String,Object> params){
		try {
			return new String(postForBytes(url,params),"utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new BizException("不支持的字符集!",e);
		}
	}

	private static byte[] postForBytes(String url,Map<String,Object> params){
			// POST
			PostMethod method = null;
			try {
				HttpClient client = new HttpClient();
		        // Both timeouts below are in milliseconds: 2000 to get a connection and 10000 for
		        // reading.
		        HttpClientParams httpParams = client.getParams();
		        //获取连接超时时间  
		        httpParams.setConnectionManagerTimeout(2000L);
		        //读取超时时间  
		        httpParams.setSoTimeout(10000);
		        
				method = new PostMethod(url);
				if(params!=null&&!params.isEmpty()){
					List<NameValuePair> values = new ArrayList<NameValuePair>();
					for(Entry<String, Object> entry : params.entrySet()){
						// Each value is sent as its toString text, one form field per key; a null
						// or empty map sends the POST with no body.
						values.add(new NameValuePair(entry.getKey(),entry.getValue().toString()));
					}
					if(!values.isEmpty()){
						NameValuePair[] data = new NameValuePair[values.size()];
						data = values.toArray(data);
						method.setRequestBody(data);
					}
				}
				client.executeMethod(method);
				return readResponseBody(method);
			} catch (IOException e) {
				throw new BizException("网络出错，可能的原因是：您的网络不通!\n或者服务器停掉了!",e);
			}finally{
				if(method!=null){
					// Runs in every case, after readResponseBody has already copied the whole body
					// into memory.
					method.releaseConnection();
				}
			}
	}

	private static byte[] readResponseBody(HttpMethod method) throws IOException{
		int responseCode = method.getStatusLine().getStatusCode();
		
		InputStream input = method.getResponseBodyAsStream();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int b;
		byte[] b2 = new byte[8192];
		// Reads the body in 8192-byte chunks before checking the status, so the text of an error
		// response can become the exception message.
		while((b=input.read(b2))!=-1){
			bout.write(b2,0,b);
		}
		// Only 200 and 206 count as success; a 500 with body "error" throws BizException("error").
		if(responseCode!=HttpStatus.SC_OK&&responseCode!=HttpStatus.SC_PARTIAL_CONTENT){
			throw new BizException(new String(bout.toByteArray(),"utf-8"));
		}
		return bout.toByteArray();
	}

}
