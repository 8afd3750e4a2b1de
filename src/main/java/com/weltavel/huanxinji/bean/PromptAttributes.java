/*
 * A dictionary entry used when searching for devices to recycle. It holds eight capitalized fields
 * (id, title, parent, sort, type, icon, description and status) plus three lower-case fields:
 * flag, imageUrl and help. All eleven can be set through the constructor or through setters. It
 * implements Serializable, and because every field is a primitive or a String, instances can go
 * through Java serialization as they are.
 */
package com.weltavel.huanxinji.bean;

import java.io.Serializable;

/**
 * name：PromptAttributes 字典表（搜索回收机种）
 */


public class PromptAttributes implements Serializable {
	/**
	 * The int fields read 0 when unset, so a value of 0 cannot be told apart from a field that was
	 * never set.
	 */
	private int PromptAttributesID;
	private String PromptAttributesTitle;
	private int ParentID;
	private int SortID;
	private int AttributesType;
	private String IconUrl;
	private String Description;
	private int Status;

	/**
	 * The three lower-case fields are set like the rest, but flag is read through isFlag because
	 * it is a boolean; it defaults to false.
	 */
	private boolean flag;
	private String imageUrl;
	private String help;

	public PromptAttributes() {
		super();
	}

	/**
	 * Argument order follows field order. parentID, sortID and attributesType are three adjacent
	 * ints, so swapping them compiles silently and only shows up as wrong data.
	 */
	public PromptAttributes(int promptAttributesID,
			String promptAttributesTitle, int parentID, int sortID,
			int attributesType, String iconUrl, String description, int status,
			boolean flag, String imageUrl, String help) {
		super();
		PromptAttributesID = promptAttributesID;
		PromptAttributesTitle = promptAttributesTitle;
		ParentID = parentID;
		SortID = sortID;
		AttributesType = attributesType;
		IconUrl = iconUrl;
		Description = description;
		Status = status;
		this.flag = flag;
		this.imageUrl = imageUrl;
		this.help = help;
	}

	public int getAttributesType() {
		return AttributesType;
	}

	public String getDescription() {
		return Description;
	}

	public String getHelp() {
		return help;
	}

	public String getIconUrl() {
		return IconUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getParentID() {
		return ParentID;
	}

	public int getPromptAttributesID() {
		return PromptAttributesID;
	}

	public String getPromptAttributesTitle() {
		return PromptAttributesTitle;
	}

	public int getSortID() {
		return SortID;
	}

	public int getStatus() {
		return Status;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setAttributesType(int attributesType) {
		AttributesType = attributesType;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setParentID(int parentID) {
		ParentID = parentID;
	}

	public void setPromptAttributesID(int promptAttributesID) {
		PromptAttributesID = promptAttributesID;
	}

	public void setPromptAttributesTitle(String promptAttributesTitle) {
		PromptAttributesTitle = promptAttributesTitle;
	}

	public void setSortID(int sortID) {
		SortID = sortID;
	}

	public void setStatus(int status) {
		Status = status;
	}

	/**
	 * Lists all eleven fields, including the three lower-case ones, which makes it usable for
	 * checking what was actually filled.
	 */
	@Override
	public String toString() {
		return "PromptAttributes [PromptAttributesID=" + PromptAttributesID
				+ ", PromptAttributesTitle=" + PromptAttributesTitle
				+ ", ParentID=" + ParentID + ", SortID=" + SortID
				+ ", AttributesType=" + AttributesType + ", IconUrl=" + IconUrl
				+ ", Description=" + Description + ", Status=" + Status
				+ ", flag=" + flag + ", imageUrl=" + imageUrl + ", help="
				+ help + "]";
	}


}
