package com.weltavel.huanxinji.view.sweetalert;

import android.content.Context;

public class LoadingDialog extends SweetAlertDialog {
	public LoadingDialog(Context context) {
		super(context, 5);
	}
}
