/*
 * Routes the choice made in the image-source menu to the evaluation activity, which then opens the
 * camera or the image picker.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.view.alertview.OnItemClickListener;

/**
 * 图片选择方式：0 拍照，1 相册，-1 取消
 */
class PickSourceListener implements OnItemClickListener {

	final EvaluationImageActivity activity;

	PickSourceListener(EvaluationImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object o, int position) {
		// Any other position does nothing.
		if (position == 0) {
			activity.openCamera();
		} else if (position == 1) {
			activity.openImagePicker();
		}
	}
}
