package com.weltavel.huanxinji.bean;

/**
 * A status code and a payload kept as Strings, the same shape as OrderInfo. The no-argument
 * constructor leaves both null.
 */
public class UserData {
    private String StatusCode;
    private String Data;
    
    public UserData() {
	super();
    }
    
    public UserData(String statusCode, String data) {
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
        return "UserData [StatusCode=" + StatusCode + ", Data=" + Data + "]";
    }
}
