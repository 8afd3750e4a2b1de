/*
 * Listens for the login check that comes before uploading evaluation photos. A failure only closes
 * the progress dialog. A success collects the paths of the photos taken and starts
 * uploadNextImage.
 */
package com.weltavel.huanxinji.activity;

import android.text.TextUtils;

import com.weltavel.huanxinji.bean.PromptAttributes;
import com.weltavel.huanxinji.utils.CacheKeyResultListener;

/**
 * 登录有效后，从第一张开始上传已拍的照片
 */
class CheckCacheCallback implements CacheKeyResultListener {

	final EvaluationImageActivity activity;

	CheckCacheCallback(EvaluationImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		activity.progressDialog.dismiss();
	}

	@Override
	public void onSucceed() {
		// Both lists are cleared first, so a retry starts from an empty queue instead of adding to
		// an old one.
		activity.imagePaths.clear();
		activity.imageUrls.clear();
		for (PromptAttributes prompt : activity.getArrayList_promptAttributes()) {
			// Only prompts marked as taken that have a non-empty image path are queued.
			if (prompt.isFlag() && !TextUtils.isEmpty(prompt.getImageUrl())) {
				activity.imagePaths.add(prompt.getImageUrl());
			}
		}
		activity.uploadIndex = 1;
		activity.uploadNextImage();
	}
}
