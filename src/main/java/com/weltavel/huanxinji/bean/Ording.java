/*
 * Pairs an order list, kept as a raw JSON string rather than as parsed objects, with a record
 * count. toString prints both values.
 */
package com.weltavel.huanxinji.bean;

/**
 * 订单列表数据
 *
 */



public class Ording {

	private String List;//订单列表 json
	private int recordCount;  //记录总数

	public Ording() {
		super();
	}

	/**
	 * Stores both values as given and does not compare recordCount with the contents of the list
	 * string.
	 */
	public Ording(String list, int recordCount) {
		super();
		List = list;
		this.recordCount = recordCount;
	}

	public String getList() {
		return List;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setList(String list) {
		List = list;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	@Override
	public String toString() {
		return "Ording [List=" + List + ", recordCount=" + recordCount + "]";
	}

}
