/*
 * Models one bank card bound to a manager, pairing the card's own ID with the owner's ManagerID
 * and the bank name, holder name and card number. IsDefault and Status are int flags whose codes
 * are listed in the field comment. Nothing here checks them, so any int is accepted. The full
 * constructor and the setters both overwrite fields directly.
 */
package com.weltavel.huanxinji.bean;

/** 
 * @ClassName: BankCardInfo 
 * @Description: 银行卡信息 
 */
public class BankCardInfo {
	/**
	 * "ManagerBankCardID": 1,"ManagerID": 13 
	 * ,"BankName": "工商银行" ,"BankUserName": "XXX" ,"BankCardNO": "XXXXXXXXX" ,"IsDefault":1  // 1 默认银行卡 
	 * ,"Status": 1 // 0 已删除 1、on 2、off
	 */
	private int ManagerBankCardID;
	private int ManagerID;
	private String BankName;
	private String BankUserName;
	/**
	 * BankCardNO is a String, so leading zeros and long digit runs survive, which an int or long
	 * would lose.
	 */
	private String BankCardNO;
	private int IsDefault;
	private int Status;
	
	public BankCardInfo() {
		super();
	}
	public BankCardInfo(int managerBankCardID, int managerID, String bankName,
			String bankUserName, String bankCardNO, int isDefault, int status) {
		super();
		ManagerBankCardID = managerBankCardID;
		ManagerID = managerID;
		BankName = bankName;
		BankUserName = bankUserName;
		BankCardNO = bankCardNO;
		IsDefault = isDefault;
		Status = status;
	}
	public String getBankCardNO() {
		return BankCardNO;
	}
	public String getBankName() {
		return BankName;
	}
	public String getBankUserName() {
		return BankUserName;
	}
	public int getIsDefault() {
		return IsDefault;
	}
	public int getManagerBankCardID() {
		return ManagerBankCardID;
	}
	public int getManagerID() {
		return ManagerID;
	}
	public int getStatus() {
		return Status;
	}
	public void setBankCardNO(String bankCardNO) {
		BankCardNO = bankCardNO;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
	public void setBankUserName(String bankUserName) {
		BankUserName = bankUserName;
	}
	public void setIsDefault(int isDefault) {
		IsDefault = isDefault;
	}
	public void setManagerBankCardID(int managerBankCardID) {
		ManagerBankCardID = managerBankCardID;
	}
	public void setManagerID(int managerID) {
		ManagerID = managerID;
	}
	public void setStatus(int status) {
		Status = status;
	}
	
	@Override
	public String toString() {
		// The output includes the full card number and holder name, so it carries the whole card
		// record.
		return "BankCardInfo [ManagerBankCardID=" + ManagerBankCardID
				+ ", ManagerID=" + ManagerID + ", BankName=" + BankName
				+ ", BankUserName=" + BankUserName + ", BankCardNO="
				+ BankCardNO + ", IsDefault=" + IsDefault + ", Status="
				+ Status + "]";
	}
	
	
}
