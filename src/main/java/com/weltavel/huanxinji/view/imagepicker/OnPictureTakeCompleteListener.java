package com.weltavel.huanxinji.view.imagepicker;

public interface OnPictureTakeCompleteListener {
	void onPictureTakeComplete(String imagePath);
}
