/*
 * Models one trade order in two separate groups of fields. ID, order number, commission, add time
 * and model are set by the five-argument constructor or by setters, and toString prints only this
 * group. postId, phone name, cash price, order number and order date are filled only by the long
 * constructor and are read-only afterwards.
 */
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
	 * A double, while cashPrice is a String, so comparing the two amounts needs parsing first.
	 */
	private double Commission;//佣金金额
	private String AddTime;//  添加时间
	private String Models;// 型号
	/**
	 * These five fields have getters but no setters, so only the long constructor fills them;
	 * after the other constructors they stay null.
	 */
	private String postId;// 订单ID
	private String phoneName;// 机型名称
	private String cashPrice;// 回收价
	private String orderNumber;// 订单号
	private String orderDate;// 下单时间
	
	
	public OrdingInfo() {
		super();
	}
	/**
	 * Fills only the first group; postId through orderDate stay null.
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
	/**
	 * Stores postId, phoneName, cashPrice, orderNumber and orderDate. ID and Commission keep their
	 * defaults of 0 and 0.0, and OrderNO, AddTime and Models stay null.
	 */
	public OrdingInfo(String postId, String phoneName, String cashPrice, String cashPrice2, int orderState,
			String imagePath, String phoneCode, String orderNumber, int timeSpan, String inspector,
			String orderMemo, String applyTime, String orderDate, String vipLevel, String icoSmallUrl,
			String masterName, boolean isvalid, boolean isGuarantor, int difference) {
		this.postId = postId;
		this.phoneName = phoneName;
		this.cashPrice = cashPrice;
		this.orderNumber = orderNumber;
		this.orderDate = orderDate;
	}
	public String getPostId() {
		return postId;
	}
	public String getPhoneName() {
		return phoneName;
	}
	public String getCashPrice() {
		return cashPrice;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public String getOrderDate() {
		return orderDate;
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
	/**
	 * Prints only the first group, so an object built by the long constructor shows ID=0,
	 * Commission=0.0 and null strings here.
	 */
	@Override
	public String toString() {
		return "OrdingInfo [ID=" + ID + ", OrderNO=" + OrderNO
				+ ", Commission=" + Commission + ", AddTime=" + AddTime
				+ ", Models=" + Models + "]";
	}
	
	
	
}
