/*
 * When the attached view is clicked, starts the auto-login check by calling checkAutoLogin on the
 * intro activity.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;
import android.view.View.OnClickListener;

class IntroStartClickListener implements OnClickListener {
    final IntroActivity activity;

    IntroStartClickListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.checkAutoLogin();
    }
}
