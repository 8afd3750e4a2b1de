/*
 * Third registration step: it accepts an ID-card image and submits it. The text link toggles an
 * example photo, and tapping the example hides it. The upload area opens the image chooser, and
 * the two setUserImage overloads then record the path, show the preview and hide the example.
 * Submitting reads the path from the host activity, checks it is present and within the size
 * limit, shows the activity's progress dialog and continues through a cache-key callback.
 * updateUserInfo sends the photo path together with null for every other field.
 */
package com.weltavel.huanxinji.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.activity.RegisterActivity;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.BitmapUtils;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.FileSizeUtils;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

public class Register3Fragment extends Fragment implements View.OnClickListener {

    @ViewInject(R.id.tv_register3_case)
    private TextView caseTextView;
    @ViewInject(R.id.iv_register3_case)
    private ImageView caseImageView;
    @ViewInject(R.id.iv_register3_idCard)
    private ImageView idCardImageView;
    @ViewInject(R.id.rl_register3_updateImage)
    private RelativeLayout updateImageLayout;
    @ViewInject(R.id.btn_register3_submit)
    private Button submitButton;

    RegisterActivity activity;

    /**
     * Written by setUserImage and overwritten from the activity in uploadIdCard.
     */
    String idCardPath;

    LoadingDialog progressDialog;

    String photoPath;

    Handler handler = new Register3Handler(this);

    /**
     * 绑定活动
     */
    private void bindActivity() {
        activity = (RegisterActivity) getActivity();
        // This is the activity's own dialog, so callbacks that close it affect the instance the
        // activity holds.
        progressDialog = activity.tipDialog;
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        caseTextView.setOnClickListener(this);
        caseImageView.setOnClickListener(this);
        updateImageLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 隐藏示例照片
     */
    public void closeCase() {
        caseImageView.setVisibility(View.GONE);
    }

    public void openCase() {
        caseImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false before the view is injected and also when the example is GONE or INVISIBLE, so
     * a tap on the text then makes it visible.
     */
    public boolean getCaseDisplayState() {
        if (caseImageView != null) {
            if (caseImageView.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 上传图片
     */
    private void uploadIdCard() {
        // The activity's path replaces whatever setUserImage stored here.
        idCardPath = activity.getIDCardPath();
        if (!TextUtils.isEmpty(idCardPath)) {
            // The size comes from getFileOrFilesSize with a unit argument of 3, and anything up to
            // and including 5 is accepted. A larger file shows an alert and nothing is sent.
            if (FileSizeUtils.getFileOrFilesSize(new File(idCardPath), 3) <= 5) {
                DialogUtils.progressAlertDialog(progressDialog);
                // Progress is shown first, and the upload continues only in
                // Register3CacheKeyCallback.
                com.weltavel.huanxinji.utils.CacheKeyUtil.CheckCacheKey(new Register3CacheKeyCallback(this));
            } else {
                DialogUtils.alertDialog(getActivity(), 8, "图片过大，请重新上传", 1000L);
            }
        } else {
            DialogUtils.alertDialog(getActivity(), 8, "请上传图片", 1000L);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register3_case: {
                // 显示示例照片
                if (getCaseDisplayState()) {
                    closeCase();
                } else {
                    openCase();
                }
                break;
            }
            case R.id.rl_register3_updateImage: {
                // 选择图片上传图片
                BitmapUtils.openImageDialog(getActivity());
                break;
            }
            case R.id.iv_register3_case: {
                // 关闭示例照片
                closeCase();
                break;
            }
            case R.id.btn_register3_submit: {
                // 上传图片
                uploadIdCard();
                break;
            }
            default: {
                break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register3, null);
        ViewUtils.inject(this, view);
        bindActivity();
        setListeners();
        return view;

    }

    public String getIDCardPath() {
        return idCardPath;
    }

    public void setIDCardPath(String idCardPath) {
        this.idCardPath = idCardPath;
    }

    /**
     * Overload for an image that arrives as a decoded Bitmap. It records the path, swaps the
     * example photo for the preview and keeps the two views mutually exclusive.
     */
    public void setUserImage(Bitmap bitmap, String picPath) {
        idCardPath = picPath;
        Log.e("picPath", picPath);
        idCardImageView.setVisibility(View.VISIBLE);
        idCardImageView.setImageBitmap(bitmap);
        caseImageView.setVisibility(View.GONE);
    }

    /**
     * Overload for an image that arrives as a Uri. The preview is loaded from the Uri, and the
     * stored path is the separate picPath.
     */
    public void setUserImage(Uri uri, String picPath) {
        idCardPath = picPath;
        Log.i("picPath_相册", picPath);
        idCardImageView.setVisibility(View.VISIBLE);
        idCardImageView.setImageURI(uri);
        caseImageView.setVisibility(View.GONE);
    }

    public void updateUserInfo() {
        // Only the photo path and the trailing argument carry values, and every other field is
        // passed as null.
        ApiRequest.submitOrdingInfo(HuanXinJiApplication.storeId, null, null, null,
                null, null, null, photoPath, "4");
        new ApiRequest(new Register3SubmitCallback(this));
    }


}
