/*
 * Describes one notice article by its numeric ID, its title and the time it was added, with the
 * time kept as text exactly as received.
 */
package com.weltavel.huanxinji.bean;

/** 
 * @ClassName: AllNoticeList 
 * @Description: 文章列表 
 */
public class AllNoticeList {

	private int ID;	// 文章ID
	private String Title;	// 文章标题
	/**
	 * AddTime is a plain string, so ordering or date arithmetic needs parsing first, and sorting
	 * these strings compares characters, not dates.
	 */
	private String AddTime;	// 添加时间
	
	public AllNoticeList() {
		super();
	}

	public AllNoticeList(int iD, String title, String addTime) {
		super();
		ID = iD;
		Title = title;
		AddTime = addTime;
	}

	public String getAddTime() {
		return AddTime;
	}

	public int getID() {
		return ID;
	}

	public String getTitle() {
		return Title;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setTitle(String title) {
		Title = title;
	}

	@Override
	public String toString() {
		return "AllNoticeList [ID=" + ID + ", Title=" + Title + ", AddTime="
				+ AddTime + "]";
	}
	
}
