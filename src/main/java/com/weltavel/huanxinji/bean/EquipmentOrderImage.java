/*
 * Describes one image uploaded as evidence for an equipment order: the image's ID and URL, the
 * EquipmentOrderID linking it to its order, an optional description, the shot type and the upload
 * state. Type and state are plain ints whose codes are given in the field comments, and the class
 * stores whatever it receives. Instances are built either empty and filled through setters, or in
 * one step by the six-argument constructor.
 */
package com.weltavel.huanxinji.bean;

/** 
 * @ClassName: EquipmentOrderImage 
 * @Description: 上传凭证 
 */
public class EquipmentOrderImage {

	/**
	 * "OrderImageID": 1,
  	   "OrderImageUrl": "...",
       "EquipmentOrderID": 1,
       "OrderImageDescription": "机身照" （可空）,
       "OrderImageType": 3,
       "PromptAttributesID": 3
	 */
	private int OrderImageID;
	private String OrderImageUrl;	// 图片路径
	private int EquipmentOrderID;	
	/**
	 * The sample above marks this as optional, so code reading it must tolerate null.
	 */
	private String OrderImageDescription;	// 描述信息
	private int OrderImageType;	// 订单图片类型 1、近景(微信收款截图等价) 2、远景 3、机身特写
	/**
	 * The listed codes skip 2, so the value cannot be treated as a contiguous range.
	 */
	private int PromptAttributesID;	// 上传状态 1： 正常 3：拍摄 4：重新上传 
	
	public EquipmentOrderImage() {
		super();
	}

	/**
	 * Arguments follow the field order: ID, URL, order ID, description, type, state. Type and
	 * state are both int, so swapping them still compiles.
	 */
	public EquipmentOrderImage(int orderImageID, String orderImageUrl,
			int equipmentOrderID, String orderImageDescription,
			int orderImageType, int promptAttributesID) {
		super();
		OrderImageID = orderImageID;
		OrderImageUrl = orderImageUrl;
		EquipmentOrderID = equipmentOrderID;
		OrderImageDescription = orderImageDescription;
		OrderImageType = orderImageType;
		PromptAttributesID = promptAttributesID;
	}

	public int getEquipmentOrderID() {
		return EquipmentOrderID;
	}

	public String getOrderImageDescription() {
		return OrderImageDescription;
	}

	public int getOrderImageID() {
		return OrderImageID;
	}

	public int getOrderImageType() {
		return OrderImageType;
	}

	public String getOrderImageUrl() {
		return OrderImageUrl;
	}

	public int getPromptAttributesID() {
		return PromptAttributesID;
	}

	public void setEquipmentOrderID(int equipmentOrderID) {
		EquipmentOrderID = equipmentOrderID;
	}

	public void setOrderImageDescription(String orderImageDescription) {
		OrderImageDescription = orderImageDescription;
	}

	public void setOrderImageID(int orderImageID) {
		OrderImageID = orderImageID;
	}

	public void setOrderImageType(int orderImageType) {
		OrderImageType = orderImageType;
	}

	public void setOrderImageUrl(String orderImageUrl) {
		OrderImageUrl = orderImageUrl;
	}

	public void setPromptAttributesID(int promptAttributesID) {
		PromptAttributesID = promptAttributesID;
	}

	@Override
	public String toString() {
		return "EquipmentOrderImage [OrderImageID=" + OrderImageID
				+ ", OrderImageUrl=" + OrderImageUrl + ", EquipmentOrderID="
				+ EquipmentOrderID + ", OrderImageDescription="
				+ OrderImageDescription + ", OrderImageType=" + OrderImageType
				+ ", PromptAttributesID=" + PromptAttributesID + "]";
	}
	
	
}
