/*
 * Logs the user out on click. It empties every entry in the private userInfo preferences, opens
 * the login screen, and then calls the application's exit routine.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.weltavel.huanxinji.HuanXinJiApplication;

class LogoutClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    LogoutClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit writes synchronously, so the cleared preferences are saved before the login
        // screen starts.
        editor.commit();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        HuanXinJiApplication.getInstance();
        HuanXinJiApplication.exit();
    }
}
