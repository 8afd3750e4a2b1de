/*
 * Holds an equipment ID with a list of integer attribute values. The setter stores the given list
 * reference without copying it.
 */
package com.weltavel.huanxinji.bean;

import java.util.List;

public class Attributes {

	private List<Integer> Attributes;
	private int EquipmentID;

	public List<Integer> getAttributes() {
		return Attributes;
	}

	public int getEquipmentID() {
		return EquipmentID;
	}

	public void setAttributes(List<Integer> attributes) {
		Attributes = attributes;
	}

	public void setEquipmentID(int equipmentID) {
		EquipmentID = equipmentID;
	}

}
