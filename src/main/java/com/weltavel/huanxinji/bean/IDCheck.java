/*
 * Holds a check response as a code, a data string and a message, and provides three static lookups
 * that turn an integer result code into a Chinese prompt. Each lookup covers one kind of check:
 * mobile three-element, bank card four-element, or ID card two-element. The lookups do not read
 * the instance fields, so they can be called on any code, whether or not a response object exists.
 * Each lookup returns null for a code it does not list.
 */
package com.weltavel.huanxinji.bean;

/**
 * name：IDCheck
 *	返回的结果是一个pojo：一个数字，两个字符串
 */

public class IDCheck {
	/**
	 * Plain int, so an unset code reads 0, and 0 is the success case in all three lookups.
	 */
	private int code;
	private String data;
	private String msg;
	
	
	/**
	 * 手机号三元素检查返回值判断
	 * @param resultCode 接口返回码
	 * @return 返回码对应的提示，未知返回码为null
	 */
	public static String getMobileCodeString(int resultCode) {
		// Starts as null, so a code with no matching case, such as 1 or 105, falls through default
		// and the method returns null; callers must handle null before showing it.
		String stateCode = null;
		switch (resultCode) {
		case 0:
			stateCode = "验证信息一致";
			break;
		case 101:
			stateCode = "身份证号不存在";
			break;
		case 102:
			stateCode = "库中无此银行卡号";
			break;
		case 103:
			stateCode = "验证信息不一致";
			break;
		case 104:
			stateCode = "URL参数错误";
			break;
		case 200:
			stateCode = "查询失败，余额不足，请充值";
			break;
		case 201:
			stateCode = "系统异常，请联系APIX客服";
			break;
		case 202:
			stateCode = "系统内部异常，请联系APIX客服";
			break;
		case 203:
			stateCode = "数据源异常，请联系APIX客服";
			break;
		default:
			break;
		}
		return stateCode;
	}
	
	
	
	/**
	 * 银行卡四元素默认返回值判断
	 * @param resultCode 接口返回码
	 * @return 返回码对应的提示，未知返回码为null
	 */
	public static String getBankCardCodeString(int resultCode) {

		// The same number means different things in each lookup. Here 101 is a URL parameter
		// error, while the mobile lookup maps 101 to an ID number not existing, so use the lookup
		// that matches the check that was run.
		String stateCode = null;
		switch (resultCode) {
		case 0:
			stateCode = "验证信息一致";
			break;
		case 1:
			stateCode = "验证信息不一致";
			break;
		case 2:
			stateCode = "库中无此银行卡号";
			break;
		case 101:
			stateCode = "URL参数错误 ";
			break;
		case 102:
			stateCode = "银行系统正在维护中";
			break;
		case 103:
			stateCode = "查询失败，银行卡账户异常";
			break;
		case 104:
			stateCode = "查询失败，请联系APIX客服";
			break;
		case 200:
			stateCode = "查询失败，余额不足，请充值";
			break;
		default:
			break;
		}
		return stateCode;

	}

	/**
	 * 身份证二元素检查返回值判断
	 * 
	 * @param resultCode 接口返回码
	 * @return 返回码对应的提示，未知返回码为null
	 */
	public static String getIDCardCodeString(int resultCode) {

		// Code 105 has a case here but not in the other two lookups, so getMobileCodeString(105)
		// returns null while this method returns the system error prompt.
		String stateCode = null;
		switch (resultCode) {
		case 0:
			stateCode = "查询成功，姓名和身份证号一致";
			break;
		case 101:
			stateCode = "查询成功，身份证号不存在";
			break;
		case 102:
			stateCode = "查询成功，姓名和身份证号不一致";
			break;
		case 103:
			stateCode = "查询失败，URL参数错误";
			break;
		case 104:
			stateCode = "查询失败，系统正在维护中";
			break;
		case 105:
			stateCode = "查询失败，系统错误";
			break;
		case 106:
			stateCode = "查询失败，请联系APIX客服";
			break;
		case 200:
			stateCode = "查询失败，余额不足，请充值";
			break;
		case 201:
			stateCode = "系统异常，请联系APIX客服";
			break;
		default:
			break;
		}
		// Returns null for any code not listed above, such as 1 or 2, which the bank card lookup
		// does accept.
		return stateCode;

	}

	public int getCode() {
		return code;
	}


	public String getData() {
		return data;
	}


	public String getMsg() {
		return msg;
	}


	public void setCode(int code) {
		this.code = code;
	}



	public void setData(String data) {
		this.data = data;
	}



	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
	
	
}
