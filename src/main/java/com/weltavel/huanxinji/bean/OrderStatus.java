/*
 * Holds a single order state, nothingTransacted.
 */
package com.weltavel.huanxinji.bean;

/**
 * 订单状态, 查询订单列表时使用
 */
public enum OrderStatus {
	nothingTransacted
}
