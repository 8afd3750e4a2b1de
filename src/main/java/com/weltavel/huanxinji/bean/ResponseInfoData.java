package com.weltavel.huanxinji.bean;

/**
 * The same pair of String fields as OrderInfo and UserData, with only the implicit no-argument
 * constructor.
 */
public class ResponseInfoData {
    
    private String StatusCode;
    private String Data;
    
    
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
	// The printed label is ResponseInfo, not the class name.
	return "ResponseInfo [StatusCode=" + StatusCode + ", Data=" + Data
		+ "]";
    }
    
    
    
}
