package com.weltavel.huanxinji.view.imagepicker;

import android.text.TextUtils;

import com.weltavel.huanxinji.bean.PromptAttributes;
import com.weltavel.huanxinji.view.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器的设置与结果（单例）：可选张数 = selectLimit - selectCount；选完后把所选图片依次填入
 * 还没有照片的必拍项（副本），再通知OnImagePickCompleteListener
 */
public class ImagePicker {

	private static ImagePicker instance;

	private int selectLimit;
	private int selectCount;
	private int selectMode;
	private ArrayList<PromptAttributes> promptAttributes = new ArrayList<PromptAttributes>();
	private ArrayList<PromptAttributes> promptAttributesCopy = new ArrayList<PromptAttributes>();
	private List<ImageItem> selectedImages = new ArrayList<ImageItem>();
	private OnImagePickCompleteListener pickCompleteListener;

	public static ImagePicker getInstance() {
		if (instance == null) {
			instance = new ImagePicker();
		}
		return instance;
	}

	public void setSelectLimit(int selectLimit) {
		this.selectLimit = selectLimit;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	/** 1：多选，其他：单选 */
	public void setSelectMode(int selectMode) {
		this.selectMode = selectMode;
	}

	/** 网格里没有拍照格子（拍照走CameraPreViewActivity），所以这里不用设置 */
	public void setShouldShowCamera(boolean shouldShowCamera) {
	}

	/** 还能选择的张数 */
	public int getSelectableCount() {
		return selectMode == 1 ? selectLimit - selectCount : 1;
	}

	public void setArrayList_promptAttributes(ArrayList<PromptAttributes> promptAttributes) {
		this.promptAttributes = promptAttributes;
	}

	public ArrayList<PromptAttributes> getArrayList_promptAttributes_copy_data() {
		return promptAttributesCopy;
	}

	public List<ImageItem> getSelectedImages() {
		return selectedImages;
	}

	public void setOnImagePickCompleteListener(OnImagePickCompleteListener listener) {
		pickCompleteListener = listener;
	}

	public void deleteOnImagePickCompleteListener(OnImagePickCompleteListener listener) {
		if (pickCompleteListener == listener) {
			pickCompleteListener = null;
		}
	}

	/** 选择器没有拍照格子，不会拍照回调 */
	public void setOnPictureTakeCompleteListener(OnPictureTakeCompleteListener listener) {
	}

	public void deleteOnPictureTakeCompleteListener(OnPictureTakeCompleteListener listener) {
	}

	public void onPickComplete(List<ImageItem> items) {
		selectedImages = items;
		promptAttributesCopy = new ArrayList<PromptAttributes>();
		int next = 0;
		for (PromptAttributes p : promptAttributes) {
			PromptAttributes copy = new PromptAttributes(p.getPromptAttributesID(), p.getPromptAttributesTitle(),
					p.getParentID(), p.getSortID(), p.getAttributesType(), p.getIconUrl(), p.getDescription(),
					p.getStatus(), p.isFlag(), p.getImageUrl(), p.getHelp());
			if (next < items.size() && (!p.isFlag() || TextUtils.isEmpty(p.getImageUrl()))) {
				copy.setFlag(true);
				copy.setImageUrl(items.get(next++).getPath());
			}
			promptAttributesCopy.add(copy);
		}
		if (pickCompleteListener != null) {
			pickCompleteListener.onImagePickComplete(items);
		}
	}
}
