/*
 * Holds one page of platform notices: the article list kept as a single unparsed string, plus a
 * record count.
 */
package com.weltavel.huanxinji.bean;

/** 
 * @ClassName: AllNotice 
 * @Description: 平台公告数据 
 */
public class AllNotice {

	private String ArticleList;	// 文章列表
	private int recordCount;	// 总数
	
	public AllNotice() {
		super();
	}

	/**
	 * Stores both values as given; recordCount is the overall total, not the length of the article
	 * string.
	 */
	public AllNotice(String articleList, int recordCount) {
		super();
		ArticleList = articleList;
		this.recordCount = recordCount;
	}

	public String getArticleList() {
		return ArticleList;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setArticleList(String articleList) {
		ArticleList = articleList;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	@Override
	public String toString() {
		return "AllNotice [ArticleList=" + ArticleList + ", recordCount="
				+ recordCount + "]";
	}
	
	
}
