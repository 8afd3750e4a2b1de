/*
 * Callback that hands a list of Equipment beans to its implementer.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.Equipment;

import java.util.List;

public interface EquipmentListCallBack {
	public void getEquipmentList(List<Equipment> equipmentList);
}
