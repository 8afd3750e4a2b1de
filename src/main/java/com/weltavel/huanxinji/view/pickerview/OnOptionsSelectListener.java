package com.weltavel.huanxinji.view.pickerview;

public interface OnOptionsSelectListener {

	void onOptionsSelect(int options1, int option2, int options3);
}
