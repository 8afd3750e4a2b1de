/*
 * Holds an ID, an order number, a numeric result code and a message. It can be built empty or with
 * all four fields at once, and each field has a plain getter and setter.
 */
package com.weltavel.huanxinji.bean;

public class ChangeOrderAll {

	private String ID;
	private String OrderNO;
	private int Code;
	private String Message;

	public ChangeOrderAll() {
		super();
	}

	public ChangeOrderAll(String iD, String orderNO, int code, String message) {
		super();
		ID = iD;
		OrderNO = orderNO;
		Code = code;
		Message = message;
	}

	public int getCode() {
		return Code;
	}

	public String getID() {
		return ID;
	}

	public String getMessage() {
		return Message;
	}

	public String getOrderNO() {
		return OrderNO;
	}

	public void setCode(int code) {
		Code = code;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setOrderNO(String orderNO) {
		OrderNO = orderNO;
	}

	/**
	 * Joins all four fields into one line. String concatenation prints null fields as the text
	 * null instead of throwing.
	 */
	@Override
	public String toString() {
		return "ChangeOrderAll [ID=" + ID + ", OrderNO=" + OrderNO + ", Code="
				+ Code + ", Message=" + Message + "]";
	}

}
