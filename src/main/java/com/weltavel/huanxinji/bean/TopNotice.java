/*
 * Holds one home page notice: id, title, summary, content, sort order, and add and update times.
 * Only the implicit constructor exists, so every field is filled through setters, and unset
 * strings stay null.
 */
package com.weltavel.huanxinji.bean;

/**
 * name：TopNotice 首页公告
 * 
 */

public class TopNotice {
	
	/**
	 * The times are strings, so ordering notices by them compares text, not dates, unless they are
	 * parsed first.
	 */
	private String AddTime;//  发布时间
	private int ID;//  编号
	private String Title;//    标题
	private String UpdateTime;//    修改时间
	private String Zhaiyao;// 摘要
	private String content;//    内容
	/**
	 * An int, so an unset sort value reads 0, the same as an explicit 0.
	 */
	private int sortID;// 排序
	
	public String getAddTime() {
		return AddTime;
	}
	public String getContent() {
		return content;
	}
	public int getID() {
		return ID;
	}
	public int getSortID() {
		return sortID;
	}
	public String getTitle() {
		return Title;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public String getZhaiyao() {
		return Zhaiyao;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setSortID(int sortID) {
		this.sortID = sortID;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
	public void setZhaiyao(String zhaiyao) {
		Zhaiyao = zhaiyao;
	}
	
	

}
