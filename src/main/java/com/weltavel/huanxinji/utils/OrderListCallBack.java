/*
 * Hands over a list of Order beans together with a total given as a String.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.Order;

import java.util.List;

public interface OrderListCallBack {
	public void getOrderList(List<Order> orderList,String totalOrders);
}
