/*
 * Carries the details a mobile lookup returns: address, birthday, the number's city, province and
 * operator, and sex. All are plain strings with no parsing or validation, and fields that are
 * never set stay null.
 */
package com.weltavel.huanxinji.bean;

public class MobileCheck {
	private String address;// 地址
	private String birthday;// 生日
	private String mobile_city;// 手机号所属城市
	private String mobile_operator;// 运营商
	/**
	 * The field and its accessors are spelled moible_prov, so the bean property name derived from
	 * them uses that exact spelling.
	 */
	private String moible_prov;// 手机号所属省份
	private String sex;// 性别
		
	public String getAddress() {
		return address;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getMobile_city() {
		return mobile_city;
	}
	public String getMobile_operator() {
		return mobile_operator;
	}
	public String getMoible_prov() {
		return moible_prov;
	}
	public String getSex() {
		return sex;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setMobile_city(String mobile_city) {
		this.mobile_city = mobile_city;
	}
	public void setMobile_operator(String mobile_operator) {
		this.mobile_operator = mobile_operator;
	}
	public void setMoible_prov(String moible_prov) {
		this.moible_prov = moible_prov;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	
	
	
	
	
}
