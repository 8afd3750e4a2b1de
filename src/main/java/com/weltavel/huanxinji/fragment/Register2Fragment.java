/*
 * Second registration step: it collects a display name, a three-level area choice and a profile
 * image, and then submits them for the store. initData creates empty name-to-id maps and nested
 * picker lists, then requests the full area list, and it repeats that request only while all three
 * lists are still empty. Tapping the area row retries the load and shows the picker. Tapping next
 * checks the name and the area, shows progress and hands off to a cache-key check whose callback
 * carries the flow on. updateUserInfo turns the selected picker indexes into ids and submits them.
 */
package com.weltavel.huanxinji.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.weltavel.huanxinji.utils.KeyboardUtils;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.ClearEditText;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class Register2Fragment extends Fragment implements View.OnClickListener {

    @ViewInject(R.id.rl_register2_userPhoto)
    private RelativeLayout userPhotoLayout;
    @ViewInject(R.id.iv_register2_userImage)
    private ImageView userImageView;
    @ViewInject(R.id.et_register2_name)
    private ClearEditText nameEditText;
    @ViewInject(R.id.et_register2_area)
    TextView areaTextView;
    @ViewInject(R.id.rl_register2_area)
    private RelativeLayout areaLayout;
    @ViewInject(R.id.btn_register2_next)
    private Button nextButton;

    RegisterActivity activity;

    /**
     * Refreshed from the host activity in checkAndSubmit and passed along in updateUserInfo.
     */
    String userImagePath;

    com.weltavel.huanxinji.view.pickerview.OptionsPickerView pvOptions;

    LoadingDialog progressDialog;

    private HttpUtils httpClient;

    /**
     * Area names mapped to their numeric ids, with one map for each level, used in updateUserInfo.
     */
    HashMap<String, Integer> provinceIdMap;
    HashMap<String, Integer> cityIdMap;
    HashMap<String, Integer> districtIdMap;
    /**
     * Parallel nested lists: cities.get(p) holds the cities of province p, and
     * districts.get(p).get(c) holds the districts of city c in that province.
     */
    ArrayList<String> provinces;
    ArrayList<ArrayList<String>> cities;
    ArrayList<ArrayList<ArrayList<String>>> districts;

    /**
     * Positions in the nested lists above, and they must be in range for them when updateUserInfo
     * runs.
     */
    int provinceIndex;
    int cityIndex;
    int districtIndex;
    String areaId;

    /**
     * Created when the fragment is constructed, and it receives message 0 from updateUserInfo.
     */
    Handler handler=new Register2Handler(this);

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取活动
        activity = (RegisterActivity) getActivity();
        // 创建进度对话框
        progressDialog = DialogUtils.progressAlertDialog(activity.warnDialog);

        // All six collections start empty, which is the condition getAreaInfo uses to decide
        // whether to fetch.
        provinceIdMap = new HashMap<String, Integer>();
        cityIdMap = new HashMap<String, Integer>();
        districtIdMap = new HashMap<String, Integer>();
        provinces = new ArrayList<String>();
        cities = new ArrayList<ArrayList<String>>();
        districts = new ArrayList<ArrayList<ArrayList<String>>>();

        // Created before setListeners attaches the selection listener to it, and before the first
        // area tap can call show.
        pvOptions = new com.weltavel.huanxinji.view.pickerview.OptionsPickerView<Object>(getActivity());

        // This call uses httpClient, so onCreateView builds the client before calling initData.
        getAreaInfo();

    }

    /**
     * 设置头像区域大小
     */
    private void setPhotoSize() {
        // The square side is 30% of the screen width. For example, a 1080-pixel-wide display gives
        // a 324 by 324 photo area.
        int height = (int) (activity.getWindowManager().getDefaultDisplay()
                .getWidth() * 0.3);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, height);
        userPhotoLayout.setLayoutParams(params);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        userImageView.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        areaTextView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        pvOptions.setOnoptionsSelectListener(new AreaSelectListener(this));

    }

    /**
     * 验证提交信息
     */
    private void checkAndSubmit() {
        // Read from the activity on every submit, so the most recently chosen image path is used.
        userImagePath = activity.getUserImagePath();
        if (!TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            // The name is checked before the area, and only the first empty field is reported.
            // Submission continues only through Register2CacheKeyCallback.
            if (!TextUtils.isEmpty(areaTextView.getText().toString().trim())) {
                DialogUtils.progressAlertDialog(progressDialog);
                com.weltavel.huanxinji.utils.CacheKeyUtil.CheckCacheKey(new Register2CacheKeyCallback(this));
            } else {
                DialogUtils.alertDialog(getActivity(), 8, "地区不能为空", 1000L);
            }
        } else {
            DialogUtils.alertDialog(getActivity(), 8, "姓名不能为空", 1000L);
        }

    }

    public void getAreaInfo() {
        // The fetch runs only while all three lists are empty. Once any of them holds data,
        // repeated picker taps send no further requests.
        if (provinces.size() == 0 && cities.size() == 0 && districts.size() == 0) {
            httpClient.send(HttpMethod.GET,
                    "http://api.service.example/API/StoreArea/GetAllArea?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY",
                    new AreaInfoCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register2_userImage: {
                // 选择图片上传图片
                KeyboardUtils.closeSoftKeyBoard(activity, nameEditText);
                BitmapUtils.openImageDialog(getActivity());
                break;
            }
            case R.id.rl_register2_area:
            case R.id.et_register2_area: {
                // 选择地区
                KeyboardUtils.closeSoftKeyBoard(activity, nameEditText);
                // Calling this before show retries the load if an earlier fetch left the lists
                // empty.
                getAreaInfo();
                pvOptions.show();
                break;
            }
            case R.id.btn_register2_next: {
                checkAndSubmit();
                break;
            }
            default: {
                break;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register2, null);
        ViewUtils.inject(this, view);

        httpClient = new HttpUtils();
        httpClient.configTimeout(5000);

        initData();
        setPhotoSize();
        setListeners();
        return view;

    }

    public com.weltavel.huanxinji.view.pickerview.OptionsPickerView getPvOptions() {
        return pvOptions;
    }

    public void setPvOptions(com.weltavel.huanxinji.view.pickerview.OptionsPickerView pvOptions) {
        this.pvOptions = pvOptions;
    }

    public void setUserImage(Bitmap bitmap) {
        userImageView.setImageBitmap(bitmap);
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public void updateUserInfo() {
        handler.sendEmptyMessage(0);
        // The ids come from nested lookups. For example, provinceIndex 1 and cityIndex 0 read
        // cities.get(1).get(0) and then look that name up in cityIdMap. An index outside the lists
        // throws, and a name missing from a map yields the string "null" through String.valueOf.
        ApiRequest.submitOrdingInfo(HuanXinJiApplication.storeId, nameEditText
                        .getText().toString().trim(),
                String.valueOf(provinceIdMap.get(provinces.get(provinceIndex))),
                String.valueOf(cityIdMap.get(cities.get(provinceIndex).get(cityIndex))),
                String.valueOf(districtIdMap.get(districts.get(provinceIndex).get(cityIndex).get(districtIndex))),
                null, areaId, userImagePath, "3");
        // The submit result is routed back through a callback that holds this fragment.
        new ApiRequest(new Register2SubmitCallback(this));

    }
}
