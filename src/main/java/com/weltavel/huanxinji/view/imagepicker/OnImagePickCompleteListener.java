package com.weltavel.huanxinji.view.imagepicker;

import com.weltavel.huanxinji.view.imagepicker.bean.ImageItem;

import java.util.List;

public interface OnImagePickCompleteListener {
	void onImagePickComplete(List<ImageItem> items);
}
