/*
 * Pairs a string status code with a boolean Data value. It has an empty constructor, a constructor
 * that sets both fields, and a toString that prints both.
 */
package com.weltavel.huanxinji.bean;

public class CacheKey {
	private String StatusCode;
	private boolean Data;

	public CacheKey() {
		super();
	}

	public CacheKey(String statusCode, boolean data) {
		super();
		StatusCode = statusCode;
		Data = data;
	}

	public String getStatusCode() {
		return StatusCode;
	}

	/**
	 * Data is a primitive boolean, so an object built with the empty constructor reports false
	 * until setData is called.
	 */
	public boolean isData() {
		return Data;
	}

	public void setData(boolean data) {
		Data = data;
	}

	public void setStatusCode(String statusCode) {
		StatusCode = statusCode;
	}

	@Override
	public String toString() {
		return "CacheKey [StatusCode=" + StatusCode + ", Data=" + Data + "]";
	}

}
