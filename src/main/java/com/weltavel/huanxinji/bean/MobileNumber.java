/*
 * Carries the result of a phone-number lookup: the number with its prefix, province, city, carrier
 * and carrier plan, plus retData, retMsg and errNum response strings. Every field is a String with
 * a plain getter and setter and no checks, so any field stays null until it is set.
 */
package com.weltavel.huanxinji.bean;

public class MobileNumber {

    /**
     * Because the number is held as a String, leading zeros and any separators are kept exactly as
     * given.
     */
    private String phone;
    private String prefix; // 手机号前缀
    private String province;
    private String city;
    private String suit; // 运营商套餐
    private String supplier; // 运营商
    /**
     * These three response fields are Strings too, so errNum has to be compared as text, not as a
     * number.
     */
    private String retData;
    private String retMsg;
    private String errNum;



    public String getCity() {
        return city;
    }

    public String getErrNum() {
        return errNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrefix() {
        return prefix;
    }


    public String getProvince() {
        return province;
    }

    public String getRetData() {
        return retData;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSuit() {
        return suit;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setErrNum(String errNum) {
        this.errNum = errNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRetData(String retData) {
        this.retData = retData;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }




}
