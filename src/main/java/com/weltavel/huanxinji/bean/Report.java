/*
 * Describes a device report: an equipment ID, memory as a double, an attributes string and a
 * nested ReportData object. It can be filled by the four-argument constructor or by setters.
 */
package com.weltavel.huanxinji.bean;

public class Report {
	private int EquipmentID;
	private double Memory;
	private String Attributes;
	/**
	 * Holds the same ReportData reference that was passed in; later changes made through that
	 * object are visible here.
	 */
	private ReportData Data;
	
	public Report() {
		super();
	}
	
	public Report(int equipmentID, double memory, String attributes,
			ReportData data) {
		super();
		EquipmentID = equipmentID;
		Memory = memory;
		Attributes = attributes;
		Data = data;
	}
	
	public String getAttributes() {
		return Attributes;
	}
	public ReportData getData() {
		return Data;
	}
	public int getEquipmentID() {
		return EquipmentID;
	}
	public double getMemory() {
		return Memory;
	}
	public void setAttributes(String attributes) {
		Attributes = attributes;
	}
	public void setData(ReportData data) {
		Data = data;
	}
	public void setEquipmentID(int equipmentID) {
		EquipmentID = equipmentID;
	}
	public void setMemory(double memory) {
		Memory = memory;
	}

	/**
	 * Data is appended through ReportData's toString. ReportData does not override it, so Object's
	 * default output (class name and hash) is printed, not its fields.
	 */
	@Override
	public String toString() {
		return "Report [EquipmentID=" + EquipmentID + ", Memory=" + Memory
				+ ", Attributes=" + Attributes + ", Data=" + Data + "]";
	}
	
	
	
}
