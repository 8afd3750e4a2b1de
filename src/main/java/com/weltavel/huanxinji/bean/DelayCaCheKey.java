/*
 * Pairs a string status code with a Data payload kept as a String. It offers an empty constructor,
 * a constructor that sets both fields, accessors, and a toString that prints both.
 */
package com.weltavel.huanxinji.bean;

public class DelayCaCheKey {

	private String StatusCode;
	private String Data;
	
	public DelayCaCheKey() {
		super();
	}
	public DelayCaCheKey(String statusCode, String data) {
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
		return "DelayCaCheKey [StatusCode=" + StatusCode + ", Data=" + Data
				+ "]";
	}
}
