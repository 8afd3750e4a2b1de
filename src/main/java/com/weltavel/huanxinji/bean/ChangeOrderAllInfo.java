/*
 * Pairs a string status code with a Data payload that is kept as a raw String. Any structure
 * inside Data is left for the caller to parse.
 */
package com.weltavel.huanxinji.bean;

public class ChangeOrderAllInfo {

	private String StatusCode;
	private String Data;

	public ChangeOrderAllInfo() {
		super();
	}

	public ChangeOrderAllInfo(String statusCode, String data) {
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
		return "ChangeOrderAllInfo [StatusCode=" + StatusCode + ", Data="
				+ Data + "]";
	}

}
