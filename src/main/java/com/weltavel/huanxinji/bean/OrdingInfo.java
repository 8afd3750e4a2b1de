package com.weltavel.huanxinji.bean;

/**
 * 交易订单
 * 
 *  
 */

public class OrdingInfo {

	private int ID; //订单ID
	private String OrderNO;//    订单号
	/**
	 * A double, so summing commissions can pick up binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double Commission;//佣金金额
	private String AddTime;//  添加时间
	private String Models;// 型号
	
	
	public OrdingInfo() {
		super();
	}
	/**
	 * The order is ID, order number, commission, time, model; the two trailing Strings can be
	 * swapped without a compile error.
	 */
	public OrdingInfo(int iD, String orderNO, double commission,
			String addTime, String models) {
		super();
		ID = iD;
		OrderNO = orderNO;
		Commission = commission;
		AddTime = addTime;
		Models = models;
	}
	public int getID() {
		return ID;
	}
	public String getOrderNO() {
		return OrderNO;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setOrderNO(String orderNO) {
		OrderNO = orderNO;
	}

	public double getCommission() {
		return Commission;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setCommission(double commission) {
		Commission = commission;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	
	
	
	
	public String getModels() {
		return Models;
	}
	public void setModels(String models) {
		Models = models;
	}
	@Override
	public String toString() {
		return "OrdingInfo [ID=" + ID + ", OrderNO=" + OrderNO
				+ ", Commission=" + Commission + ", AddTime=" + AddTime
				+ ", Models=" + Models + "]";
	}
	
	
	
}
