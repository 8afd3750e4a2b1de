/*
 * Nested payload of a report: a data string, an equipment ID, an IMEI and lock attributes. Only
 * the implicit no-argument constructor exists, so every value is set through setters.
 */
package com.weltavel.huanxinji.bean;

public class ReportData {
	private String Data;
	/**
	 * Kept separately from Report's EquipmentID; setting one does not update the other, so the two
	 * can differ.
	 */
	private int EquipmentID;
	private String IMEI;
	private String LockAttributes;
	
	
	public String getData() {
		return Data;
	}
	public int getEquipmentID() {
		return EquipmentID;
	}
	public String getIMEI() {
		return IMEI;
	}
	public String getLockAttributes() {
		return LockAttributes;
	}
	public void setData(String data) {
		Data = data;
	}
	public void setEquipmentID(int equipmentID) {
		EquipmentID = equipmentID;
	}
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}
	public void setLockAttributes(String lockAttributes) {
		LockAttributes = lockAttributes;
	}
	
	
	

}
