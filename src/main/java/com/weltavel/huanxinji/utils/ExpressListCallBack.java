/*
 * Callback that hands a list of Express beans to its implementer.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.Express;

import java.util.List;

public interface ExpressListCallBack {
	public void getExpressList(List<Express> expressList);
}
