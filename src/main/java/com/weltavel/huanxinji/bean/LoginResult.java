/*
 * Pairs a string status code with a Data string. Both fields are public and also have getters and
 * setters, so callers can change them either way.
 */
package com.weltavel.huanxinji.bean;

public class LoginResult {
	public String StatusCode;
	public String Data;
	public LoginResult() {
		super();
	}
	public LoginResult(String statusCode, String data) {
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
		return "LoginResult [StatusCode=" + StatusCode + ", Data=" + Data + "]";
	}
	
	
	
}
