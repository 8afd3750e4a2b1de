/*
 * Holds the status code and data returned for an SMS verification code request. Both are kept as
 * strings and can be filled by the constructor or by setters.
 */
package com.weltavel.huanxinji.bean;

/**
 *　短信验证码的数据 
 * 
 */
public class PhoneMessage {
	/**
	 * A String, not a number, so any comparison against a status value must be made as text.
	 */
	private String StatusCode;
	private String Data;
	public PhoneMessage() {
		super();
	}
	public PhoneMessage(String statusCode, String data) {
		super();
		StatusCode = statusCode;
		Data = data;
	}
	public String getData() {
		return Data;
	}
	public String getStatusCode() {
		return StatusCode;
	}
	public void setData(String data) {
		Data = data;
	}
	public void setStatusCode(String statusCode) {
		StatusCode = statusCode;
	}
	@Override
	public String toString() {
		return "PhoneMessage [StatusCode=" + StatusCode + ", Data=" + Data
				+ "]";
	}
	
	
}
