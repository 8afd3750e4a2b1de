package com.weltavel.huanxinji.utils;

public interface CaCheKeyCallBack {
	public void getCaCheKey(String caCheKey);
}
