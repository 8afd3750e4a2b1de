/*
 * Callback that hands a list of ChangeOrderAll beans to its implementer.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.ChangeOrderAll;

import java.util.List;

public interface ChangeOrderAllCallBack {
	public void getChangeOrderAll(List<ChangeOrderAll> changeOrderList);
	
}
