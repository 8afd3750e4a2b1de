/*
 * Once onFinish is called, closes the activity reached through parent.parent and opens
 * CreatOrderActivity from it.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CreateOrderOpenCallback implements FinishCallBack {
    final CreateOrderCallback parent;

    CreateOrderOpenCallback(CreateOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        this.parent.parent.activity.finish();
        Intent intent = new Intent(this.parent.parent.activity, CreatOrderActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing CreatOrderActivity in the task has the
        // activities above it closed instead of getting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.parent.parent.activity.startActivity(intent);
    }
}
