/*
 * Record for one express delivery option: id, title, code, fee, website, remark, sort order and
 * lock flag. It can be built empty or with all eight values at once. Each field has a getter and a
 * setter, and toString prints every field.
 */
package com.weltavel.huanxinji.bean;

public class Express {
	private int id;
	private String title;
	private String express_code;
	/**
	 * The fee is a whole int. This class applies no currency or scale to it.
	 */
	private int express_fee;
	private String website; // 官网
	private String remark; // 备注
	private int sort_id;
	/**
	 * is_lock is an int rather than a boolean. This class does not interpret its values.
	 */
	private int is_lock; // 是否被锁定

	public Express() {
		super();
	}

	/**
	 * Arguments come in field-declaration order and are assigned without checks, so null strings
	 * and any int values are kept as given.
	 */
	public Express(int id, String title, String express_code, int express_fee,
			String website, String remark, int sort_id, int is_lock) {
		super();
		this.id = id;
		this.title = title;
		this.express_code = express_code;
		this.express_fee = express_fee;
		this.website = website;
		this.remark = remark;
		this.sort_id = sort_id;
		this.is_lock = is_lock;
	}

	public String getExpress_code() {
		return express_code;
	}

	public int getExpress_fee() {
		return express_fee;
	}

	public int getId() {
		return id;
	}

	public int getIs_lock() {
		return is_lock;
	}

	public String getRemark() {
		return remark;
	}

	public int getSort_id() {
		return sort_id;
	}

	public String getTitle() {
		return title;
	}

	public String getWebsite() {
		return website;
	}

	public void setExpress_code(String express_code) {
		this.express_code = express_code;
	}

	public void setExpress_fee(int express_fee) {
		this.express_fee = express_fee;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_lock(int is_lock) {
		this.is_lock = is_lock;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSort_id(int sort_id) {
		this.sort_id = sort_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	@Override
	public String toString() {
		return "Express [id=" + id + ", title=" + title + ", express_code="
				+ express_code + ", express_fee=" + express_fee + ", website="
				+ website + ", remark=" + remark + ", sort_id=" + sort_id
				+ ", is_lock=" + is_lock + "]";
	}

}
