package com.weltavel.huanxinji.view.imagepicker.bean;

import java.io.Serializable;

/**
 * 相册里的一张图片
 */
public class ImageItem implements Serializable {
	private final String path;

	public ImageItem(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
