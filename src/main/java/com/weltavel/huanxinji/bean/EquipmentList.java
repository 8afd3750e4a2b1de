/*
 * Holds a page of records as a raw String in List, beside an integer RecordCount. Nothing here
 * checks that the count matches the contents of the string.
 */
package com.weltavel.huanxinji.bean;

public class EquipmentList {

	private String List;
	private int RecordCount;

	public EquipmentList() {
		super();
	}

	public EquipmentList(String list, int recordCount) {
		super();
		List = list;
		RecordCount = recordCount;
	}

	public String getList() {
		return List;
	}

	public int getRecordCount() {
		return RecordCount;
	}

	public void setList(String list) {
		List = list;
	}

	public void setRecordCount(int recordCount) {
		RecordCount = recordCount;
	}

	@Override
	public String toString() {
		return "EquipmentList [List=" + List + ", RecordCount=" + RecordCount
				+ "]";
	}

}
