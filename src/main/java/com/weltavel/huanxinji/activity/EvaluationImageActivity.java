/*
 * Collects one photo for each required prompt of an evaluated item and then submits them. The
 * prompt list arrives in the launching intent and is sorted with PromptComparator. Its size
 * becomes the maximum photo count, and the same list object is handed to PromptPhotoAdapter and to
 * the shared ImagePicker singleton. Photos come back from the gallery grid through the
 * onImagePickComplete listener registered in onResume, or from the camera screen through
 * onActivityResult with result code 500. Both paths refill the list in place, recount the valid
 * prompts and refresh the grid. Submitting first checks that every prompt has a photo, then starts
 * the cache-key check.
 */
package com.weltavel.huanxinji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.PromptPhotoAdapter;
import com.weltavel.huanxinji.bean.PromptAttributes;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.UploadUtils;
import com.weltavel.huanxinji.view.SampleRoundedImageView;
import com.weltavel.huanxinji.view.alertview.ActionSheetDialog;
import com.weltavel.huanxinji.view.alertview.ActionSheetStyle;
import com.weltavel.huanxinji.view.dialog.DialogEffect;
import com.weltavel.huanxinji.view.dialog.MessageDialogBuilder;
import com.weltavel.huanxinji.view.footer.FooterViewHelper;
import com.weltavel.huanxinji.view.footer.FooterWrapperAdapter;
import com.weltavel.huanxinji.view.imagepicker.ImagePicker;
import com.weltavel.huanxinji.view.imagepicker.ImageUtils;
import com.weltavel.huanxinji.view.imagepicker.OnImagePickCompleteListener;
import com.weltavel.huanxinji.view.imagepicker.OnPictureTakeCompleteListener;
import com.weltavel.huanxinji.view.imagepicker.bean.ImageItem;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName: EvaluationImageActivity
 * @Description: 评估必拍照片界面Activity
 *
 */
public class EvaluationImageActivity extends BaseActivity implements View.OnClickListener,
        OnImagePickCompleteListener, OnPictureTakeCompleteListener {
    @ViewInject(R.id.rl_titlebar_left)
    private RelativeLayout leftLayout;// 标题栏左部图片地址栏

    @ViewInject(R.id.iv_titlebar_back)
    private ImageView backImage;// 标题栏左部返回图片按钮

    @ViewInject(R.id.iv_titlebar_home)
    private ImageView homeImage;// 标题栏左部主页图片按钮

    @ViewInject(R.id.iv_titlebar_head)
    private ImageView headImage;// 标题栏右部头像图片按钮

    @ViewInject(R.id.tv_titlebar_title)
    private TextView titleText;// 标题栏中部标题

    @ViewInject(R.id.et_titlebar_search)
    private EditText searchEdit;// 标题栏中部搜索框

    @ViewInject(R.id.btn_evaluationImageActivity_addImage)
    private Button addImageButton;

    @ViewInject(R.id.rv_evaluationImageActivity_images)
    private RecyclerView imagesView;// 图片显示

    @ViewInject(R.id.btn_evaluationImageActivity_next)
    private Button nextButton;// 下一步

    @ViewInject(R.id.btn_evaluationImageActivity_submit)
    private Button submitButton;

    /**
     * Read from the "EquipmentID" extra; stays 0 when the intent carries no extras.
     */
    private int equipmentId;// 装备ID
    /**
     * Gallery selections are appended here in onActivityResult; the grid itself is drawn from
     * promptAttributes, not from this list.
     */
    private List<ImageItem> selectedImages;
    private PromptPhotoAdapter imageAdapter;

    /**
     * Required photo prompts, sorted by PromptComparator; an entry counts as done only when its
     * flag is set and its image URL is non-empty (see getImageCount).
     */
    private ArrayList<PromptAttributes> promptAttributes;
    /**
     * The "add" tile shown as the grid footer; taps on it go to FooterClickListener.
     */
    private SampleRoundedImageView addImageView;

    MessageDialogBuilder alertDialog;
    /**
     * Rebuilt by each getImageCount call, so it holds the titles of the prompts still missing a
     * photo as of the last count.
     */
    private StringBuilder messageBuilder;// 上传图片数量不足提示文本
    private final int selectImagesRequestCode = 1433;// 相册获取图片requestCode
    private final int takePhotoRequestCode = 1434;// 拍照获取图片requestCode
    /**
     * Local file paths walked by uploadNextImage, indexed by uploadIndex - 1.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Overwritten in initImageSettings with the number of prompts, so the default of 10 only holds
     * until then.
     */
    private int maxImageCount = 10;// 最大图片上传数量
    /**
     * Recomputed with getImageCount after a camera or gallery result; it is also the selection
     * count pushed into ImagePicker.
     */
    private int currentImageCount = 0;// 当前已上传图片数量
    LoadingDialog progressDialog;

    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new UploadHandler(this);
    /**
     * Example: with three paths, index 1 uploads imagePaths[0], index 3 uploads imagePaths[2], and
     * index 4 equals size + 1 and ends the loop.
     */
    int uploadIndex = 1;// 下一张待上传图片的序号，从1开始

    /**
     * @Title: setTitleBarStyle
     * @Description: 设置标题栏上的元素和显示方式
     * @throws
     */
    private void setTitleBarStyle() {
        homeImage.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        headImage.setVisibility(View.GONE);
    }

    /**
     * @Title: showAlert
     * @Description: 上传图片不满的提示
     * @param @param title
     * @param @param message
     * @throws
     */
    private void showAlert(String title, String message) {
        // A builder is fetched on every call and kept in the field so that both button listeners
        // below can dismiss it.
        alertDialog = MessageDialogBuilder.getInstance(this);
        DialogEffect effect = DialogEffect.Sidefill;

        alertDialog.withTitle(title)
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#f08300")
                .withDuration(500)
                .withEffect(effect).withButton1Text("确定").withButton2Text("取消").isCancelableOnTouchOutside(false)
                .setButton1Click(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button opens the gallery straight away so the user can add
                        // the photos listed as missing in the message.
                        openImagePicker();
                        alertDialog.dismiss();
                    }
                }).setButton2Click(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 对List<PromptAttributes>进行排序
     *
     * @param list
     */
    private void sortByOrder(ArrayList<PromptAttributes> list) {
        // Sorts in place, so every holder of the same list reference sees the new order.
        Collections.sort(list, new PromptComparator(this));
    }

    /**
     * @Title: initViews
     * @Description: 初始化页面
     * @throws
     */
    private void initViews() {
        titleText.setText("上传照片");
        messageBuilder = new StringBuilder();

        // The prompt list must be read before initImageSettings and the adapter below, both of
        // which use it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            equipmentId = bundle.getInt("EquipmentID");
            promptAttributes = (ArrayList<PromptAttributes>) bundle.getSerializable("promptAttributes");

        }

        selectedImages = new ArrayList<ImageItem>();
        // Runs before the adapter is built so the adapter receives the already sorted list.
        initImageSettings();

        imagesView.setLayoutManager(new GridLayoutManager(this, 4));
        imagesView.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new PromptPhotoAdapter(this, promptAttributes);
        imagesView.setAdapter(imageAdapter);

        // Replaces the adapter set just above with a footer wrapper around it; imageAdapter
        // remains the object refreshed when data changes.
        setupImageGrid();
    }

    /**
     * 获取需上传图片的数量，并设置图片选择器参数
     */
    private void initImageSettings() {
        // 对List<PromptAttributes>进行排序
        sortByOrder(promptAttributes);

        maxImageCount = promptAttributes.size();
        // Pushes the limit, the current count and the sorted prompt list into the ImagePicker
        // singleton, whose count openImagePicker, onActivityResult and onDestroy also update.
        ImagePicker.getInstance().setSelectLimit(maxImageCount);
        ImagePicker.getInstance().setSelectCount(currentImageCount);
        ImagePicker.getInstance().setArrayList_promptAttributes(promptAttributes);
    }

    private void initPlaceholder() {

    }

    /**
     * @Title: bindClickListeners
     * @Description: 绑定点击事件
     * @throws
     */
    private void bindClickListeners() {
        leftLayout.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 检查图片数量，数量足够时提交
     */
    private void submitImages() {
        int iCount = getImageCount();
        // Example: with 6 prompts and 4 valid photos, the alert lists the two missing titles that
        // getImageCount just wrote into messageBuilder; with 6 valid photos, submission proceeds.
        if (iCount < maxImageCount) {
            showAlert("提示", "上传图片数量不足:\n\n" + messageBuilder.toString() + "\n");
        } else {
            progressDialog = DialogUtils.progressAlertDialog(EvaluationImageActivity.this);
            // The cache-key check gets this activity through CheckCacheCallback along with the
            // progress dialog created just before.
            CacheKeyUtil.CheckCacheKey(this, progressDialog, new CheckCacheCallback(this), false);
        }
    }

    /**
     * 上传下一张
     */
    final void uploadNextImage() {
        // 判断是否到达最后一张图片
        if (imagePaths.size() + 1 == uploadIndex) {
            // Reached once uploadIndex has moved one past the last path; the handler receives what
            // value -1 as the end signal.
            uploadHandler.sendEmptyMessage(-1);
        } else {
            // Sends one file per call together with the application's cache key; UploadCallback
            // receives this activity to handle the result.
            UploadUtils.uploadFile(imagePaths.get(uploadIndex - 1), HuanXinJiApplication.cacheKey,
                    "http://api.upload.example/API/Img/imgUpload?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY",
                    new UploadCallback(this));
        }
    }

    /**
     * @Title: gotoAddOrder
     * @Description: 跳转到AddOrderActivity界面
     * @throws
     */
    private void gotoAddOrder() {
        Intent intent = new Intent(EvaluationImageActivity.this, AddOrderActivity.class);
        // Forwards every extra this screen received, including the equipment ID and prompt list,
        // to the order screen.
        intent.putExtras(this.getIntent().getExtras());
        startActivity(intent);
    }

    /**
     * 打开相册
     */
    final void openImagePicker() {
        Intent intent = new Intent();
        // The picker is configured again on each open because its settings live on the shared
        // singleton and the count changes as photos arrive; the in-picker camera is hidden.
        ImagePicker.getInstance().setSelectMode(1);
        ImagePicker.getInstance().setShouldShowCamera(false);
        ImagePicker.getInstance().setSelectCount(currentImageCount);
        intent.setClass(EvaluationImageActivity.this, ImagesGridActivity.class);
        startActivityForResult(intent, selectImagesRequestCode);
    }

    /**
     * 打开摄像头
     */
    final void openCamera() {
        Intent intent = new Intent();
        intent.setClass(EvaluationImageActivity.this, CameraPreViewActivity.class);
        // The camera screen gets the prompt list and only the remaining slots, e.g. 6 prompts with
        // 2 done gives MaxCount 4.
        intent.putExtra("promptAttributes", promptAttributes);
        intent.putExtra("MaxCount", maxImageCount - currentImageCount);
        startActivityForResult(intent, takePhotoRequestCode);

    }

    /**
     * 弹出图片选择框
     */
    final void showImageSourceDialog() {
        // Example: with 6 prompts and 6 valid photos the remaining count is 0, so a toast replaces
        // the source menu.
        if (maxImageCount - currentImageCount == 0) {
            Toast.makeText(getApplicationContext(), "最多上传" + maxImageCount + "张图片！", Toast.LENGTH_SHORT).show();
        } else {
            String[] menus = new String[] { "拍照", "相册", };
            ActionSheetDialog dialog = new ActionSheetDialog("图片选择方式", null, //
                    "取消", null, menus, EvaluationImageActivity.this, //
                    ActionSheetStyle.ActionSheet, new PickSourceListener(this));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * 图片选择PhotoAdapter宫格配置
     */
    private void setupImageGrid() {
        FooterWrapperAdapter adapter = new FooterWrapperAdapter(imageAdapter);
        imagesView.setAdapter(adapter);

        addImageView = new SampleRoundedImageView(this, 0.0f, new FooterClickListener(this));
        // Tile width is a quarter of the screen width after subtracting 20dp converted to pixels,
        // matching the four-column grid; e.g. a 1080 px screen at 3x density gives (1080 - 60) / 4
        // = 255 px.
        int iPhotoWidth = (getWindowManager().getDefaultDisplay().getWidth() - ImageUtils.dp2px(this, 20.0f)) / 4;
        addImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_add));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iPhotoWidth, iPhotoWidth);
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(20, 0, 20, 0);
        addImageView.setVisibility(View.VISIBLE);
        addImageView.setLayoutParams(layoutParams);

        // Attaches the tile as the footer of the wrapper adapter set above.
        FooterViewHelper.setFooterView(imagesView, addImageView);
    }

    /**
     * 获取图片提示属性列表
     *
     * @return
     */
    public ArrayList<PromptAttributes> getArrayList_promptAttributes() {
        return promptAttributes;

    }

    /**
     * 获取当前上传图片数量
     *
     * @return
     */
    public int getCurrentImageCount() {
        return currentImageCount;
    }

    /**
     * 获取所有已上传有效图片
     *
     * @return
     */
    public int getImageCount() {
        // Counts prompts that have both their flag set and a non-empty image URL; every other
        // prompt adds its title plus a newline to a fresh messageBuilder, which submitImages then
        // shows. Example: four prompts, one with flag false and one with an empty URL, give 2 and
        // two titles.
        int imageCount = 0;
        messageBuilder = new StringBuilder();
        for (PromptAttributes prompt : promptAttributes) {
            if (prompt.isFlag() && !TextUtils.isEmpty(prompt.getImageUrl())) {
                imageCount++;
            } else {
                messageBuilder.append(prompt.getPromptAttributesTitle() + "\n");
            }
        }
        return imageCount;
    }

    /**
     * 获取所有已上传有效图片的URL
     *
     * @return
     */
    public ArrayList<String> getImageUrl() {
        // Uses the same flag-and-URL test as getImageCount, so the number of URLs returned equals
        // that count, in prompt order.
        ArrayList<String> returnImageUrls = new ArrayList<String>();
        for (PromptAttributes prompt : promptAttributes) {
            if (prompt.isFlag() && !TextUtils.isEmpty(prompt.getImageUrl())) {
                returnImageUrls.add(prompt.getImageUrl());
            }
        }
        return returnImageUrls;
    }

    /**
     * 接收相册或摄像头返回图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two outcomes are handled: RESULT_OK for the gallery request, and result code 500 from
        // the camera screen, which is checked without looking at the request code; any other
        // result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == selectImagesRequestCode) {
                // Gallery picks only extend selectedImages here; the prompt list itself is updated
                // through onImagePickComplete.
                List<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                selectedImages.addAll(images);
            }
        } else if (resultCode == 500) {
            // 处理拍照返回的图片
            if (data != null) {
                // The list is cleared and refilled in place rather than the field being
                // reassigned, so the same object passed to PromptPhotoAdapter and ImagePicker holds the
                // new entries.
                ArrayList<PromptAttributes> list = (ArrayList<PromptAttributes>) data
                        .getSerializableExtra("promptAttributes");
                // 清空原promptAttributes对应的照片
                promptAttributes.clear();
                // 添加最新需要上传的照片
                promptAttributes.addAll(list);

                // 更新当前已上传照片的数量
                currentImageCount = getImageCount();

                // 更新图片选择器参数
                ImagePicker.getInstance().setSelectCount(currentImageCount);
                ImagePicker.getInstance().setArrayList_promptAttributes(promptAttributes);

                //更新显示最新的list照片显示
                imageAdapter.refreshData();

            } else {
                // Result code 500 without data means the camera screen returned no prompt list, so
                // nothing is changed.
                Toast.makeText(this, "图片获取失败!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view ID; the title-bar left area closes the screen.
        switch (v.getId()) {
        case R.id.btn_evaluationImageActivity_addImage:
            showImageSourceDialog();
            break;
        case R.id.btn_evaluationImageActivity_next:
            gotoAddOrder();
            break;
        case R.id.btn_evaluationImageActivity_submit:
            submitImages();
            break;
        case R.id.rl_titlebar_left:// 标题栏左部图片地址栏
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with the application's activity list here and removed again in onDestroy.
        HuanXinJiApplication.addActivity(this);

        // 设置标题栏上的元素和显示方式
        setTitleBarStyle();

        // 初始化控件
        initViews();

        initPlaceholder();

        // 绑定点击事件
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        // 删除上传图片回调事件
        ImagePicker.getInstance().deleteOnImagePickCompleteListener(EvaluationImageActivity.this);
        // Both listeners are removed so the ImagePicker singleton no longer calls into this
        // finished activity; onResume adds them back whenever the screen returns.
        ImagePicker.getInstance().deleteOnPictureTakeCompleteListener(EvaluationImageActivity.this);

        // 清空已选图片数量
        ImagePicker.getInstance().setSelectCount(0);

        HuanXinJiApplication.removeActivity(this);

        super.onDestroy();
    }

    /**
     * 图片选择回调接口
     */
    @Override
    public void onImagePickComplete(List<ImageItem> items) {
        // The new prompt state is taken from the picker's copy rather than from the items
        // argument, and valid photos are recounted from it.
        ArrayList<PromptAttributes> returnPrompt = ImagePicker.getInstance().getArrayList_promptAttributes_copy_data();

        // 清空原promptAttributes对应的照片
        promptAttributes.clear();
        // 添加最新需要上传的照片
        promptAttributes.addAll(returnPrompt);
        // 更新当前已上传照片的数量
        currentImageCount = getImageCount();
        // 更新图片选择器参数
        ImagePicker.getInstance().setArrayList_promptAttributes(promptAttributes);

        //更新显示最新的list照片显示
        imageAdapter.refreshData();
    }

    /**
     * 拍照回调接口
     */
    @Override
    public void onPictureTakeComplete(String imagePath) {
    }

    @Override
    protected void onResume() {
        // 恢复上传图片回调事件
        ImagePicker.getInstance().setOnPictureTakeCompleteListener(EvaluationImageActivity.this);
        // Listeners are registered on each resume, pairing with their removal in onDestroy.
        ImagePicker.getInstance().setOnImagePickCompleteListener(EvaluationImageActivity.this);
        HuanXinJiApplication.addActivity(this);
        super.onResume();
    }

    public void setArrayList_promptAttributes(ArrayList<PromptAttributes> promptAttributes) {
        // Replaces the reference only; the adapter and ImagePicker keep whichever list they were
        // given earlier.
        this.promptAttributes = promptAttributes;
    }

    public void setCurrentImageCount(int currentImageCount) {
        this.currentImageCount = currentImageCount;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_evaluation_image);
        // Injection must follow setContentView, since the @ViewInject fields are looked up in the
        // inflated layout.
        ViewUtils.inject(this);// 使用Xutils注入View
    }
}
