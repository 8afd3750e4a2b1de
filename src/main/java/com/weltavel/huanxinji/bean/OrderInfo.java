/*
 * Pairs a status code with a data payload, both held as plain Strings, and formats the two in
 * toString.
 */
package com.weltavel.huanxinji.bean;

public class OrderInfo {
    
    private String StatusCode;
    /**
     * The payload is kept as raw text, so any structure inside it has to be parsed by whoever
     * reads it.
     */
    private String Data;
    
    
    /**
     * This constructor leaves both fields null, which toString prints as the text null.
     */
    public OrderInfo() {
	super();
    }
    
    public OrderInfo(String statusCode, String data) {
        super();
        StatusCode = statusCode;
        Data = data;
    }
    
    /**
     * @return the data
     */
    public String getData() {
        return Data;
    }
    
    /**
     * @return the statusCode
     */
    public String getStatusCode() {
        return StatusCode;
    }
    
    /**
     * @param data
     *            the data to set
     */
    public void setData(String data) {
        Data = data;
    }
    
    /**
     * @param statusCode
     *            the statusCode to set
     */
    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }
    
    @Override
    public String toString() {
        return "OrderInfo [StatusCode=" + StatusCode + ", Data=" + Data + "]";
    }
    
    
    
}
