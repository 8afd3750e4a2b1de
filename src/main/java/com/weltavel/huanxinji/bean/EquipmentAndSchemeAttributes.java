/*
 * Pairs one Equipment with its list of SchemeAttributes through public fields. The getters return
 * those same references, and the class has no setters.
 */
package com.weltavel.huanxinji.bean;

import java.util.ArrayList;

public class EquipmentAndSchemeAttributes {

	public Equipment Equipment;
	public ArrayList<SchemeAttributes> SchemeAttributes;

	public Equipment getEquipment() {
		return Equipment;
	}

	public ArrayList<SchemeAttributes> getSchemeAttributes() {
		return SchemeAttributes;
	}
}
