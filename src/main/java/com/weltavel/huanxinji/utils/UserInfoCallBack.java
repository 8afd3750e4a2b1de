/*
 * Callback that hands a Manager bean to its implementer.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.Manager;

public interface UserInfoCallBack {

	public void getUserInfoCallBack(Manager manager);
}
