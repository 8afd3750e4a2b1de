/*
 * Holds a string status code and a boolean result read through isData.
 */
package com.weltavel.huanxinji.bean;

public class RedoBankCard {
   private String StatusCode;
   /**
    * Defaults to false, so an object whose result was never set reads the same as a false result.
    */
   private boolean Data;
public RedoBankCard() {
	super();
}
public RedoBankCard(String statusCode, boolean data) {
	super();
	StatusCode = statusCode;
	Data = data;
}
public String getStatusCode() {
	return StatusCode;
}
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
	return "RedoBankCard [StatusCode=" + StatusCode + ", Data=" + Data + "]";
}
   

   
}
