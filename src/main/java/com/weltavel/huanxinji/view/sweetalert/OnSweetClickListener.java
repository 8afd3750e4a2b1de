package com.weltavel.huanxinji.view.sweetalert;

public interface OnSweetClickListener {
	void onClick(SweetAlertDialog sweetAlertDialog);
}
