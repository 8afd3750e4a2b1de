/*
 * Plain record for one equipment entry: brand, category, equipment and scheme IDs, an image
 * string, a discount code, a title and subtitle, two prices, a sort ID and a status. Each field
 * has a getter and a setter. PageEquipmentCallback receives lists of these records and appends
 * them to the activity's list. The class has no logic beyond storing and returning these values.
 */
package com.weltavel.huanxinji.bean;

public class Equipment {
	private int BrandID;
	private String BrandTitle;
	private int CategoryID;
	private String CategoryName;
	private int EquipmentID;
	private String EquipmentImg;
	private String EquipmentOrderDiscountCode;
	private String EquipmentSubtitle;
	private String EquipmentTitle;
	/**
	 * Both prices are stored as whole ints. This class applies no unit, scale or rounding to them.
	 */
	private int EvaluationPrice;
	private int ProtectivePrice;
	private int SchemeID;
	private int SortID;
	/**
	 * Status is kept as a raw int. Nothing in this class gives meaning to any particular value.
	 */
	private int Status;

	public int getBrandID() {
		return BrandID;
	}

	public String getBrandTitle() {
		return BrandTitle;
	}

	public int getCategoryID() {
		return CategoryID;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public int getEquipmentID() {
		return EquipmentID;
	}

	public String getEquipmentImg() {
		return EquipmentImg;
	}

	public String getEquipmentOrderDiscountCode() {
		return EquipmentOrderDiscountCode;
	}

	public String getEquipmentSubtitle() {
		return EquipmentSubtitle;
	}

	public String getEquipmentTitle() {
		return EquipmentTitle;
	}

	public int getEvaluationPrice() {
		return EvaluationPrice;
	}

	public int getProtectivePrice() {
		return ProtectivePrice;
	}

	public int getSchemeID() {
		return SchemeID;
	}

	public int getSortID() {
		return SortID;
	}

	public int getStatus() {
		return Status;
	}

	/**
	 * Setters assign values without checks, so negative IDs or prices, and null strings, are
	 * stored as given.
	 */
	public void setBrandID(int brandID) {
		BrandID = brandID;
	}

	public void setBrandTitle(String brandTitle) {
		BrandTitle = brandTitle;
	}

	public void setCategoryID(int categoryID) {
		CategoryID = categoryID;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public void setEquipmentID(int equipmentID) {
		EquipmentID = equipmentID;
	}

	public void setEquipmentImg(String equipmentImg) {
		EquipmentImg = equipmentImg;
	}

	public void setEquipmentOrderDiscountCode(String equipmentOrderDiscountCode) {
		EquipmentOrderDiscountCode = equipmentOrderDiscountCode;
	}

	public void setEquipmentSubtitle(String equipmentSubtitle) {
		EquipmentSubtitle = equipmentSubtitle;
	}

	public void setEquipmentTitle(String equipmentTitle) {
		EquipmentTitle = equipmentTitle;
	}

	public void setEvaluationPrice(int evaluationPrice) {
		EvaluationPrice = evaluationPrice;
	}

	public void setProtectivePrice(int protectivePrice) {
		ProtectivePrice = protectivePrice;
	}

	public void setSchemeID(int schemeID) {
		SchemeID = schemeID;
	}

	public void setSortID(int sortID) {
		SortID = sortID;
	}

	public void setStatus(int status) {
		Status = status;
	}

}
