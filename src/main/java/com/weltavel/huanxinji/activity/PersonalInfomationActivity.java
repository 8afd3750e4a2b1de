/*
 * Shows the personal-information layout with translucent status and navigation bars, without
 * injecting views, binding listeners or loading any data.
 */
package com.weltavel.huanxinji.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.weltavel.huanxinji.R;

public class PersonalInfomationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalinfo_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏   
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏   
    }
}
