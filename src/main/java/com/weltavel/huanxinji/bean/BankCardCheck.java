/*
 * Carries the result of looking up a bank card: the issuing bank with its website and service
 * phone, the card's name and type, a card prefix number and area information.
 */
package com.weltavel.huanxinji.bean;

/**
 * Has only the default constructor, so instances are filled through the setters, and every field
 * stays null until set.
 */
public class BankCardCheck {
	
	private String areainfo;
	private String bankname;
	private String bankurl;
	private String cardname;
	private String cardprefixnum;
	private String cardtype;
	private String servicephone;
	
	public String getAreainfo() {
		return areainfo;
	}
	public String getBankname() {
		return bankname;
	}
	public String getBankurl() {
		return bankurl;
	}
	public String getCardname() {
		return cardname;
	}
	public String getCardprefixnum() {
		return cardprefixnum;
	}
	public String getCardtype() {
		return cardtype;
	}
	public String getServicephone() {
		return servicephone;
	}
	public void setAreainfo(String areainfo) {
		this.areainfo = areainfo;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public void setBankurl(String bankurl) {
		this.bankurl = bankurl;
	}
	public void setCardname(String cardname) {
		this.cardname = cardname;
	}
	public void setCardprefixnum(String cardprefixnum) {
		this.cardprefixnum = cardprefixnum;
	}
	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}
	public void setServicephone(String servicephone) {
		this.servicephone = servicephone;
	}
	
	
}
