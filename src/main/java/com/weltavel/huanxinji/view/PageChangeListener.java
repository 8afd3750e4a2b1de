package com.weltavel.huanxinji.view;

/**
 * CircleAndNumber 点击第几步(1-3)时回调
 */
public interface PageChangeListener {
	void setPage(int page);
}
