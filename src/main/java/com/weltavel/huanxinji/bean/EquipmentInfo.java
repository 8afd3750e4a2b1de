/*
 * Pairs a string status code with a Data payload held as an unparsed String. It offers an empty
 * constructor, a constructor that sets both fields, accessors, and a toString.
 */
package com.weltavel.huanxinji.bean;

public class EquipmentInfo {

	private String StatusCode;
	private String Data;
	public EquipmentInfo() {
		super();
	}
	public EquipmentInfo(String statusCode, String data) {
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
		return "EquipmentInfo [StatusCode=" + StatusCode + ", Data=" + Data
				+ "]";
	}
	
}
